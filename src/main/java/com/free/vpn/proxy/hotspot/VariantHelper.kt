/*
 * Bundles several unrelated services behind one class whose integer kind, fixed at construction,
 * picks the branch each method takes. As a Firebase component factory it resolves a qualified
 * Executor and wraps it as a coroutine dispatcher. As a registrar processor it wraps named
 * factories in trace sections. It also builds JCA crypto instances and routes ZXing barcode
 * formats to encoders. Separately, it parses a settings JSON object into SettingsData and
 * schedules a one-shot alarm for BootReceiver; no method needs another to run first.
 */
package com.free.vpn.proxy.hotspot

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Trace
import com.free.vpn.proxy.hotspot.domain.feature.persistance.BootReceiver
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.components.Qualified
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.DataMatrixWriter
import com.google.zxing.oned.CodaBarWriter
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.Code93Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.ITFWriter
import com.google.zxing.oned.UPCAWriter
import com.google.zxing.oned.UPCEWriter
import com.google.zxing.pdf417.PDF417Writer
import com.google.zxing.qrcode.QRCodeWriter
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.crypto.KeyAgreement
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import org.json.JSONObject

class VariantHelper(@JvmField var kind: Int) :
    ComponentFactory<Any>,
    CryptoFactory,
    SettingsParser,
    ComponentRegistrarProcessor,
    Writer,
    ReceiverValue {

    /**
     * Kind 18 matches none of the when branches, so a default instance yields a UiThread
     * dispatcher, a MessageDigest and Data Matrix encoding.
     */
    constructor() : this(18)

    // Only the known variants keep their kind; everything else falls back to 0.
    constructor(kind: Int, extra: Int) : this(
        if (kind in 1..11 || kind in 22..25) kind else 0
    )

    companion object {
        // Kinds 0, 1 and 2 each appear twice, so paired presets behave identically; 3, -1 and -2
        // all reach the UiThread branch of createDispatcher.
        @JvmField
        val VARIANT_0A = VariantHelper(0)
        @JvmField
        val VARIANT_1A = VariantHelper(1)
        @JvmField
        val VARIANT_2A = VariantHelper(2)
        @JvmField
        val VARIANT_3 = VariantHelper(3)
        @JvmField
        val VARIANT_1B = VariantHelper(1)
        @JvmField
        val VARIANT_2B = VariantHelper(2)
        @JvmField
        val VARIANT_NEG1 = VariantHelper(-1)
        @JvmField
        val VARIANT_0B = VariantHelper(0)
        @JvmField
        val VARIANT_NEG2 = VariantHelper(-2)

        // getInt throws when the key is missing or not numeric, so the first limit falls back to
        // 8; the other two arguments are always 4 and 1.
        @JvmStatic
        fun buildExceptionLimits(data: JSONObject): ExceptionLimits =
            ExceptionLimits(
                try {
                    data.getInt("max_custom_exception_events")
                } catch (ignored: Exception) {
                    8
                },
                4,
                1
            )

        // first throws NoSuchElementException when no entry has the code, whereas
        // findByProtocolName below returns null.
        @JvmStatic
        fun findByValue(code: Int): ServerSelectionType =
            ServerSelectionType.values().first { it.value == code }

        @JvmStatic
        fun findByProtocolName(protocolName: String): VpnProtocol? =
            VpnProtocol.values().find { it.protocolName == protocolName }
    }

    // A named component gets the same component with its factory run inside a trace section.
    @Suppress("UNCHECKED_CAST")
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> =
        registrar.components.map { componentDefinition ->
            componentDefinition.name?.let { name ->
                (componentDefinition as Component<Any?>).withFactory { container ->
                    try {
                        Trace.beginSection(name)
                        componentDefinition.factory.create(container)
                    } finally {
                        // endSection sits in finally so the section is closed even when the
                        // wrapped factory throws, keeping begin and end calls balanced.
                        Trace.endSection()
                    }
                }
            } ?: componentDefinition
        }

    /**
     * Kind 14 gives a KeyAgreement, 15 a KeyPairGenerator, any other kind a MessageDigest; an
     * unknown algorithm makes getInstance throw NoSuchAlgorithmException.
     */
    override fun createCryptoInstance(algorithm: String, provider: Provider?): Any {
        return when (kind) {
            14 -> if (provider == null) KeyAgreement.getInstance(algorithm)
            else KeyAgreement.getInstance(algorithm, provider)
            15 -> if (provider == null) KeyPairGenerator.getInstance(algorithm)
            else KeyPairGenerator.getInstance(algorithm, provider)
            else -> if (provider == null) MessageDigest.getInstance(algorithm)
            else MessageDigest.getInstance(algorithm, provider)
        }
    }

    override fun parseSettings(variant: VariantHelper, data: JSONObject): SettingsData {
        try {
            data.getInt("settings_version")
        } catch (ignored: Exception) {
        }
        // Each getInt sits in try because it throws on a missing or non-numeric key; the catch
        // supplies the default, here 3600 seconds.
        val cacheDuration = try {
            data.getInt("cache_duration")
        } catch (ignored: Exception) {
            3600
        }
        // optDouble returns the given fallback instead of throwing when the key is absent or not a
        // number.
        val uploadRate = data.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = data.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = try {
            data.getInt("on_demand_backoff_step_duration_seconds")
        } catch (ignored: Exception) {
            60
        }
        // A missing session becomes an empty object, so buildExceptionLimits falls back to its
        // default of 8.
        val session = if (data.has("session")) data.getJSONObject("session") else JSONObject()
        val limits = buildExceptionLimits(session)
        // Unlike the other keys, features has no fallback: getJSONObject throws JSONException when
        // it is absent.
        val features = data.getJSONObject("features")
        val flags = FeatureFlags(
            try {
                features.getBoolean("collect_reports")
            } catch (ignored: Exception) {
                true
            },
            try {
                features.getBoolean("collect_anrs")
            } catch (ignored: Exception) {
                false
            },
            try {
                features.getBoolean("collect_build_ids")
            } catch (ignored: Exception) {
                false
            },
        )
        // Without expires_at the expiry is now plus the cache duration in milliseconds, so 3600
        // gives now + 3,600,000; 1000L makes the product a Long, avoiding Int overflow.
        val expiresAtMs = if (data.has("expires_at")) {
            data.getLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return SettingsData(expiresAtMs, limits, flags, uploadRate, backoffBase, backoffStep)
    }

    /**
     * Kinds 0, 1 and 2 select the Background, Blocking and Lightweight executors; every other
     * kind, 18 included, selects UiThread.
     */
    fun createDispatcher(container: FirebaseContainer): CoroutineDispatcher =
        (when (kind) {
            0 -> container.get(Qualified.qualified(Background::class.java, Executor::class.java))
            1 -> container.get(Qualified.qualified(Blocking::class.java, Executor::class.java))
            2 -> container.get(Qualified.qualified(Lightweight::class.java, Executor::class.java))
            else -> container.get(Qualified.qualified(UiThread::class.java, Executor::class.java))
        } as Executor).asCoroutineDispatcher()

    override fun getType(): KotlinType = throw IllegalStateException("This method should not be called")

    /**
     * Each call wraps the executor chosen by kind in a new dispatcher via asCoroutineDispatcher.
     */
    override fun create(container: FirebaseContainer): Any = createDispatcher(container)

    fun scheduleDelayedReceiver(context: Context) {
        val intent = Intent(context, BootReceiver::class.java)
        // The fixed request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a repeat
        // call replaces the earlier alarm instead of adding a second.
        val pending = PendingIntent.getBroadcast(
            context,
            1,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP uses wall-clock time and wakes the device; the trigger lands 30 minutes,
        // 1,800,000 ms, after the call.
        alarms.set(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30L),
            pending,
        )
    }

    override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): BitMatrix =
        encode(contents, format, width, height, null)

    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?,
    ): BitMatrix {
        // Only kind 27 dispatches on format; any other kind hands the request to DataMatrixWriter,
        // which accepts only DATA_MATRIX.
        when (kind) {
            27 -> {
                // Ordinals follow ZXing's BarcodeFormat order: 5 is DATA_MATRIX, sent to a kind-28
                // instance that reaches the branch below, and unlisted ordinals such as 9,
                // MAXICODE, throw.
                val writer: Writer = when (format.ordinal) {
                    0 -> AztecWriter()
                    1 -> CodaBarWriter()
                    2 -> Code39Writer()
                    3 -> Code93Writer()
                    4 -> Code128Writer()
                    5 -> VariantHelper(28)
                    6 -> EAN8Writer()
                    7 -> EAN13Writer()
                    8 -> ITFWriter()
                    10 -> PDF417Writer()
                    11 -> QRCodeWriter()
                    14 -> UPCAWriter()
                    15 -> UPCEWriter()
                    else -> throw IllegalArgumentException("No encoder available for format $format")
                }
                return writer.encode(contents, format, width, height, hints)
            }
            // DATA_MATRIX: high-level encoding, error correction, placement and scaling.
            else -> return DataMatrixWriter().encode(contents, format, width, height, hints)
        }
    }
}
