/*
 * Packs many unrelated roles into one class, o2, whose constructor picks a role and records it in
 * kind, while primary and secondary hold that role's data: a barcode bit matrix and its helpers, a
 * key pair, a Future of SharedPreferences, a Context with a logger, an output buffer with charset
 * settings, a Recaptcha tenant and its resolver, or a lazily computed value. Role methods cast
 * primary or secondary to the type their role expects, so calling one on an instance built for
 * another role fails at the cast. Lazy getters such as getBitMatrix, snapPosition and
 * getOrCreateValue fill an empty slot on first use and return the cached value afterwards. equals,
 * hashCode and toString change behaviour by kind, and the companion holds one shared kind-0
 * instance plus two point helpers.
 */
package io.sentry

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.ActivityContextHost
import com.free.vpn.proxy.hotspot.AlignmentLocator
import com.free.vpn.proxy.hotspot.AppContext
import com.free.vpn.proxy.hotspot.BaseTransport
import com.free.vpn.proxy.hotspot.CharsetConfig
import com.free.vpn.proxy.hotspot.CollectionsUtils
import com.free.vpn.proxy.hotspot.DaoCallable
import com.free.vpn.proxy.hotspot.DispatchingCallback
import com.free.vpn.proxy.hotspot.EventCallbacks
import com.free.vpn.proxy.hotspot.FieldElement
import com.free.vpn.proxy.hotspot.FqNameHolder
import com.free.vpn.proxy.hotspot.HeaderItem
import com.free.vpn.proxy.hotspot.IntentParcel
import com.free.vpn.proxy.hotspot.ItemSource
import com.free.vpn.proxy.hotspot.JavaClassInfo
import com.free.vpn.proxy.hotspot.JavaPackagePart
import com.free.vpn.proxy.hotspot.KeyBytes
import com.free.vpn.proxy.hotspot.KeystoreConfig
import com.free.vpn.proxy.hotspot.LazyResolveContext
import com.free.vpn.proxy.hotspot.MarkerAnnotation
import com.free.vpn.proxy.hotspot.MarkerValue
import com.free.vpn.proxy.hotspot.NamedAttributes
import com.free.vpn.proxy.hotspot.Node2
import com.free.vpn.proxy.hotspot.PairElement
import com.free.vpn.proxy.hotspot.PatternFinder
import com.free.vpn.proxy.hotspot.PlatformInfo
import com.free.vpn.proxy.hotspot.Point2D
import com.free.vpn.proxy.hotspot.QualifiedName
import com.free.vpn.proxy.hotspot.ResultCallback2
import com.free.vpn.proxy.hotspot.RowBounds
import com.free.vpn.proxy.hotspot.RowEntry
import com.free.vpn.proxy.hotspot.ScalePoint
import com.free.vpn.proxy.hotspot.ScaledPoint
import com.free.vpn.proxy.hotspot.TaskController
import com.free.vpn.proxy.hotspot.TransportFactory
import com.free.vpn.proxy.hotspot.VariantHelper
import com.free.vpn.proxy.hotspot.WorkerClassMapBuilder
import com.free.vpn.proxy.hotspot.dn3
import com.google.zxing.common.BitMatrix as en
import com.free.vpn.proxy.hotspot.f72
import com.free.vpn.proxy.hotspot.rs2
import com.free.vpn.proxy.hotspot.xs2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzab
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.internal.firebase_auth_api.zzaha
import com.google.android.gms.internal.firebase_auth_api.zzj
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.firebase.auth.internal.zzbo
import com.google.zxing.NotFoundException
import io.sentry.internal.debugmeta.IDebugMetaLoader
import org.jsoup.SerializationException
import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URI
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Formatter
import java.util.HashMap
import java.util.Properties
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import kotlin.math.abs

open class o2 : Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, IDebugMetaLoader, xs2, ActivityContextHost {
    /** Selects which of the behaviours of this class an instance has. */
    @JvmField
    var kind: Int = 0

    /**
     * For most roles this holds the main input, such as the bit matrix, the Future, the Context,
     * the Fragment, the tenant string or a cached result; the (kind, value, secondaryValue)
     * constructor stores its third argument here.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the role's helper or cache, for example the logger, the charset settings, the
     * row-entry array, the derived public key or the lazily computed bit matrix; the (kind, value,
     * secondaryValue) constructor stores its second argument here.
     */
    @JvmField
    var secondary: Any? = null

    constructor(context: Context) {
        // Kind 28 stores context.applicationContext, not the passed context, alongside platform
        // info built for the running SDK level.
        kind = 28
        primary = context.applicationContext
        secondary = PlatformInfo(context, Build.VERSION.SDK_INT)
    }

    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        // Kinds 1 and 3 leave both slots null, and every kind without its own branch, including
        // kind 0 used by getInstance, gets two empty CopyOnWriteArraySets.
        when (kind) {
            1, 3 -> {}
            15 -> {
                // Kind 15 generates a fresh random 32-byte private key and derives its public key
                // through initFromPrivateKey.
                val random = SecureRandom()
                val privateBytes = ByteArray(32)
                random.nextBytes(privateBytes)
                // Clears the three low bits of the first byte, clears the top bit of the last byte
                // and sets the bit below it, the clamping X25519 applies to a private scalar.
                privateBytes[0] = (privateBytes[0].toInt() and 248).toByte()
                privateBytes[31] = ((privateBytes[31].toInt() and 127) or 64).toByte()
                initFromPrivateKey(KeyBytes(privateBytes))
            }

            5 -> {
                primary = null
                secondary = null
                @Suppress("UNUSED_VARIABLE")
                val level = KeystoreConfig.level
                try {
                    // Kind 5 opens the Android key store; load(null) initialises it before use,
                    // and any GeneralSecurityException or IOException is rethrown wrapped in
                    // IllegalStateException, so the constructor fails.
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    secondary = keyStore
                    keyStore.load(null)
                } catch (e: GeneralSecurityException) {
                    throw IllegalStateException(e)
                } catch (e: IOException) {
                    throw IllegalStateException(e)
                }
            }

            4 -> {
                // Kind 4 starts with an empty string and an empty list.
                primary = ""
                secondary = ArrayList<Any?>()
            }

            else -> {
                primary = CopyOnWriteArraySet<Any>()
                secondary = CopyOnWriteArraySet<Any>()
            }
        }
    }

    constructor(kind: Int, value: Any?, secondaryValue: Any?) {
        this.kind = kind
        // The arguments cross over: value lands in secondary and secondaryValue in primary, so the
        // PairElement constructor's first argument ends up in secondary.
        secondary = value
        primary = secondaryValue
    }

    constructor(binarizer: BaseTransport?) {
        kind = 11
        // A null binarizer is rejected at once; the bit matrix it produces is only computed on the
        // first getBitMatrix call.
        if (binarizer == null) {
            throw IllegalArgumentException("Binarizer must be non-null.")
        } else {
            primary = binarizer
        }
    }

    @Throws(NotFoundException::class)
    constructor(matrix: en, kind: Int) {
        this.kind = kind
        // Every kind except 14 also builds an AlignmentLocator over the matrix in secondary; kind
        // 14 leaves secondary null.
        if (kind != 14) {
            primary = matrix
            secondary = AlignmentLocator(matrix)
        } else {
            primary = matrix
        }
    }

    constructor(context: Context, callback: TransportFactory?, strategy: dn3?) {
        kind = 2
        primary = context
        // Kind 2 pairs the context with a dispatching callback built from this instance, the
        // callback and the strategy.
        secondary = DispatchingCallback(this, callback, strategy)
    }

    constructor(matrix: RowBounds) {
        kind = 13
        // Copies the bounds and allocates one slot per row of the inclusive range; minRow 5 and
        // maxRow 9 give 9 - 5 + 1 = 5 slots, addressed by row minus minRow through
        // calculateViewportHeight.
        primary = RowBounds(matrix)
        secondary = arrayOfNulls<RowEntry>(matrix.maxRow - matrix.minRow + 1)
    }

    constructor(address: KeyBytes) {
        // initFromPrivateKey sets kind to 15, so this constructor behaves like kind 15 with a
        // caller-supplied key.
        initFromPrivateKey(address)
    }

    constructor(address: f72) {
        val ac = EventCallbacks.EMPTY
        // Kind 24 pairs the package-fragment source used by resolveJavaClass with an empty
        // callbacks object.
        kind = 24
        primary = address
        secondary = ac
    }

    constructor(address: ItemSource) {
        kind = 22
        primary = address
        secondary = ArrayList<Any?>()
    }

    constructor(first: PairElement, second: PairElement) : this(16, first, second)

    constructor(appContext: io.sentry.android.core.m0) {
        // Kind 21 starts with no value; getOrCreateValue fills primary from appContext on its
        // first call.
        kind = 21
        primary = null
        secondary = appContext
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        primary = value
        secondary = null
    }

    constructor(value: Any?, context: Any?, kind: Int) {
        this.kind = kind
        primary = value
        secondary = context
    }

    constructor(url: String, headers: HashMap<*, *>?) {
        kind = 18
        io.sentry.android.core.internal.gestures.e.F0(url, "url is required")
        // URI.create throws IllegalArgumentException on a syntax error, which passes through
        // unchanged, while toURL's MalformedURLException, for example for an unknown scheme, is
        // rethrown as IllegalArgumentException with the cause attached.
        try {
            primary = URI.create(url).toURL()
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
        }
        // headers may be null and are stored as given.
        secondary = headers
    }

    constructor(writer: StringBuilder, pb: CharsetConfig) {
        kind = 26
        primary = writer
        secondary = pb
        // Kind 26 backs onInserted and onRemoved, which write to primary using these charset
        // settings; createEncoder is called once here before any node is written.
        pb.createEncoder()
    }

    constructor(address: Callable<*>?) {
        // Kind 19 leaves primary null so snapPosition runs the callable on first use.
        kind = 19
        secondary = address
    }

    constructor(task: FutureTask<*>?) {
        kind = 17
        secondary = ""
        // Kind 17 keeps the Future that the preference methods block on; each of them calls get()
        // and waits until the task has produced its SharedPreferences.
        primary = task
    }

    /** Stores the private key in [primary] and the public key derived from it in [secondary]. */
    private fun initFromPrivateKey(address: KeyBytes) {
        // kind is forced to 15 here, so the KeyBytes constructor ends up in the same role as a
        // generated key.
        kind = 15
        primary = address
        val bytes = ByteArray(32)
        val keyData = address.bytes
        val scalar = keyData.copyOf(keyData.size)
        val fieldElement = FieldElement()
        val z2 = fieldElement.z2
        val z3 = fieldElement.z3
        val x2 = fieldElement.x2
        val baseU = fieldElement.baseU
        try {
            // Sets up the Montgomery ladder: baseU is the u-coordinate 9 and is copied into x3
            // with z3 = 1, while x2 = 1 and z2 = 0 form the starting accumulator.
            Arrays.fill(baseU, 0)
            baseU[0] = 9
            Arrays.fill(x2, 0)
            x2[0] = 1
            Arrays.fill(z2, 0)
            System.arraycopy(
                baseU,
                0,
                fieldElement.x3,
                0,
                baseU.size
            )
            Arrays.fill(z3, 0)
            z3[0] = 1
            fieldElement.ladder(scalar)
            // invert and multiply reduce the projective result held in x2 and z2 to a single
            // coordinate in x2 before it is packed.
            fieldElement.invert(z3, z2)
            fieldElement.multiply(x2, x2, z3)
            // Packs the 26-bit limbs into 32 little-endian bytes.
            for (i in 0..31) {
                // Example: i = 3 gives bit offset 24, limb 0 and shift 24; above 18 fewer than
                // eight bits remain in limb 0, so the byte mixes x2[0] shr 24 with x2[1] shl 2.
                // For i = 4, offset 32 gives limb 1 and shift 6, and one limb suffices.
                val bitOffset = i * 8
                val shiftBy = bitOffset % 26
                val limb = bitOffset / 26
                val index = 0 + i
                if (shiftBy <= 18) {
                    bytes[index] = (x2[limb] shr shiftBy).toByte()
                } else {
                    bytes[index] =
                        ((x2[limb] shr shiftBy) or (x2[limb + 1] shl (26 - shiftBy))).toByte()
                }
            }
        } finally {
            // wipe sits in finally so the intermediate values are cleared even when the ladder
            // throws.
            fieldElement.wipe()
        }
        // secondary receives the 32-byte public key only after the computation and wipe have
        // completed.
        secondary = KeyBytes(bytes)
    }

    override fun getContext(): Context? {
        // Needs a Fragment in primary; the result is null while that fragment is not attached.
        return (primary as Fragment).context
    }

    override fun b(): Properties? {
        // Needs a Context in primary and an ILogger in secondary.
        val assets = (primary as Context).assets
        return try {
            val properties = Properties()
            // use closes the stream even when load throws.
            BufferedInputStream(assets.open("sentry-debug-meta.properties")).use { inputStream ->
                properties.load(inputStream)
            }
            properties
        } catch (e: FileNotFoundException) {
            (secondary as ILogger).log(
                SentryLevel.INFO,
                e,
                "%s file was not found.",
                "sentry-debug-meta.properties"
            )
            // A missing file is treated as normal and logged at INFO; I/O errors and malformed
            // content (Properties.load raises IllegalArgumentException for a bad unicode escape)
            // are logged at ERROR, and each case returns null instead of throwing.
            null
        } catch (e: IOException) {
            (secondary as ILogger).log(
                SentryLevel.ERROR,
                "Error getting Proguard UUIDs.",
                e
            )
            null
        } catch (e: RuntimeException) {
            (secondary as ILogger).log(
                SentryLevel.ERROR,
                e,
                "%s file is malformed.",
                "sentry-debug-meta.properties"
            )
            null
        }
    }

    override fun onInserted(node: Node2, index: Int) {
        // Text nodes get nothing on insert, whereas onRemoved writes for every node, text
        // included.
        if (node.nodeName() != "#text") {
            try {
                node.appendTail(primary as Appendable, index, secondary as CharsetConfig)
            } catch (e: IOException) {
                // IOException from the Appendable is rethrown as jsoup's unchecked
                // SerializationException, so these callbacks declare no checked exceptions.
                throw SerializationException(e)
            }
        }
    }

    override fun onRemoved(node: Node2, index: Int) {
        try {
            node.appendHead(primary as Appendable, index, secondary as CharsetConfig)
        } catch (e: IOException) {
            throw SerializationException(e)
        }
    }

    fun getStringPreference(key: String): String {
        // Blocks on the Future; a missing key or a null stored value yields "", and an interrupted
        // wait or failed task also yields "".
        return try {
            ((primary as Future<*>).get() as SharedPreferences).getString(key, "") ?: ""
        } catch (unused: InterruptedException) {
            ""
        } catch (unused: ExecutionException) {
            ""
        }
    }

    fun create(multiColors: WorkerClassMapBuilder?) {
        try {
            val edit = ((primary as Future<*>).get() as SharedPreferences).edit()
            // A null builder overwrites the stored data with an empty string instead of removing
            // the key.
            if (multiColors == null) {
                edit.putString("FM_pb_data", "")
            } else {
                edit.putString("FM_pb_data", multiColors.encode())
            }
            // apply() updates memory at once and writes to disk in the background; an interruption
            // or task failure silently skips the write.
            edit.apply()
        } catch (unused: InterruptedException) {
        } catch (unused: ExecutionException) {
        }
    }

    fun getInt(key: String, value: String) {
        try {
            val edit = ((primary as Future<*>).get() as SharedPreferences).edit()
            // Stores value as a string under key and returns nothing.
            edit.putString(key, value)
            edit.apply()
        } catch (unused: InterruptedException) {
        } catch (unused: ExecutionException) {
        }
    }

    fun build(): NamedAttributes {
        // A null secondary yields an empty map; otherwise the map is copied before wrapping, so
        // later changes to secondary don't show in the built attributes.
        val attributes = secondary as Map<*, *>?
        return NamedAttributes(
            primary as String?,
            if (attributes == null) {
                Collections.emptyMap<Any?, Any?>()
            } else {
                Collections.unmodifiableMap(HashMap<Any?, Any?>(attributes))
            }
        )
    }

    fun isSizeChange(key: String): VariantHelper {
        return try {
            // A missing key reads as 1; only -2, -1, 0 and 2 map to their own states, and every
            // other stored value, as well as a failed or interrupted Future, gives STATE_1.
            val int = ((primary as Future<*>).get() as SharedPreferences).getInt(key, 1)
            when (int) {
                -2 -> VariantHelper.STATE_MINUS_2
                -1 -> VariantHelper.STATE_MINUS_1
                0 -> VariantHelper.STATE_0
                2 -> VariantHelper.STATE_2
                else -> VariantHelper.STATE_1
            }
        } catch (unused: InterruptedException) {
            VariantHelper.STATE_1
        } catch (unused: ExecutionException) {
            VariantHelper.STATE_1
        }
    }

    fun updateContentView(
        c1: ScalePoint,
        c2: ScalePoint
    ): Float {
        // Coordinates are truncated to whole pixels before measuring.
        val c1X = c1.x.toInt()
        val c1Y = c1.y.toInt()
        val c2X = c2.x.toInt()
        val c2Y = c2.y.toInt()

        val moduleSize1 = computeSymmetricDistance(c1X, c1Y, c2X, c2Y)
        // Measures in both directions, from c1 towards c2 and from c2 towards c1, so one blocked
        // side can still give an estimate.
        val moduleSize2 = computeSymmetricDistance(c2.x.toInt(), c2Y, c1.x.toInt(), c1Y)
        // Example: distances 70 and 84 give (70 + 84) / 14 = 11; if the first is NaN and the
        // second 84, the result is 84 / 7 = 12. Two NaN distances give NaN.
        return if (moduleSize1.isNaN()) {
            moduleSize2 / 7.0f
        } else if (moduleSize2.isNaN()) {
            moduleSize1 / 7.0f
        } else {
            (moduleSize1 + moduleSize2) / 14.0f
        }
    }

    @Throws(NotFoundException::class)
    fun setValue(
        apContent: Float,
        gmsDetectionTimeoutPeriodMs: Float,
        estimateModuleSizeOnLeft: Int,
        estimateModuleSizeOnRight: Int
    ): ScaledPoint {
        // The window half-size is the product of the two floats, truncated; apContent 4 and factor
        // 5 give 20, so a centre x of 100 yields startX 80 and width min(width - 1, 120) - 80 =
        // 40.
        val x =
            ((gmsDetectionTimeoutPeriodMs * apContent).toInt()).let { areaAllowed ->
                val startX = maxOf(0, estimateModuleSizeOnLeft - areaAllowed)
                val width = minOf(
                    (primary as en).width - 1,
                    estimateModuleSizeOnLeft + areaAllowed
                ) - startX
                // A window narrower or shorter than three times apContent, 12 in the example, ends
                // the search with NotFoundException before any scan.
                if (width < 3f * apContent) {
                    throw NotFoundException.getNotFoundInstance()
                }

                val startY = maxOf(0, estimateModuleSizeOnRight - areaAllowed)
                val height = minOf(
                    (primary as en).height - 1,
                    estimateModuleSizeOnRight + areaAllowed
                ) - startY
                if (height < 3f * apContent) {
                    throw NotFoundException.getNotFoundInstance()
                }

                // secondary, which may be null, is handed to the finder as its callback.
                PatternFinder(
                    primary as en,
                    startX,
                    startY,
                    width,
                    height,
                    apContent,
                    secondary as ResultCallback2?
                )
            }

        // i is the exclusive right edge of the window and j its middle row.
        val i = x.width + x.startX
        val j = (x.height / 2) + x.startY
        val array = IntArray(3)
        // Scans rows alternately below and above the middle row.
        for (n in 0 until x.height) {
            // Row offsets run 0, -1, +1, -2, +2 and so on from the middle row, so rows nearest the
            // expected centre are tried first.
            val num = if ((n and 1) == 0) (n + 1) / 2 else -((n + 1) / 2)
            val f = j + num
            array[0] = 0
            array[1] = 0
            array[2] = 0
            var k = x.startX
            val matrix = x.image
            // Skips leading unset pixels so the first counted run starts on a set pixel.
            while (k < i && !matrix.isSet(k, f)) {
                k++
            }
            // array holds the lengths of three consecutive runs and m says which of them the
            // current pixel extends; when the third run is complete, the triple is tested with
            // matchesRatios.
            var m = 0
            while (k < i) {
                if (matrix.isSet(k, f)) {
                    m = if (m == 1) {
                        ++array[1]
                        1
                    } else if (m == 2) {
                        if (x.matchesRatios(array)) {
                            // The first candidate confirmed by checkCandidate ends the search at
                            // once.
                            val scaledPoint = x.checkCandidate(f, k, array)
                            if (scaledPoint != null) return scaledPoint
                        }
                        // Moves the last run into first place so the next triple overlaps the one
                        // just tested.
                        array[0] = array[2]
                        array[1] = 1
                        array[2] = 0
                        1
                    } else {
                        ++array[m + 1]
                        m + 1
                    }
                } else {
                    m = if (m == 1) ++m else m
                    ++array[m]
                }
                k++
            }
            // A run that reaches the right edge is tested once more, with i as its end column.
            if (x.matchesRatios(array)) {
                val scaledPoint2 = x.checkCandidate(f, i, array)
                if (scaledPoint2 != null) return scaledPoint2
            }
        }
        val b =
            x.candidates

        // With no confirmed candidate the first stored candidate is returned; an empty list ends
        // in NotFoundException.
        if (b.isEmpty()) throw NotFoundException.getNotFoundInstance()
        return b[0] as ScaledPoint
    }

    fun getBitMatrix(): en {
        // Computed from the binarizer and cached in secondary; if getKeyFormats throws, nothing is
        // cached and the next call tries again.
        return (secondary
            ?: run {
                val binarize = (primary as BaseTransport).getKeyFormats()
                secondary = binarize
                binarize
            }) as en
    }

    @Throws(Exception::class)
    fun snapPosition(): ByteArray {
        // A non-null result of the callable is cached, but a null one is not, so the next call
        // runs the callable again; a null result or null callable gives an empty array, and
        // exceptions from call() propagate.
        return (primary
            ?: run {
                val byteArray = (secondary as Callable<*>?)?.call() as ByteArray?
                primary = byteArray
                byteArray
            }) as ByteArray?
            ?: ByteArray(0)
    }

    fun findNearestEntry(glMatrixIndex: Int): RowEntry? {
        // glMatrixIndex must lie between minRow and maxRow, or this first read throws
        // ArrayIndexOutOfBoundsException.
        val entry = (secondary as Array<RowEntry?>)[calculateViewportHeight(glMatrixIndex)]
        if (entry != null) {
            return entry
        }
        // Searches outward up to four slots, trying the lower index before the higher one at each
        // distance; for index 7 with slots 6 and 8 filled, slot 6 is returned. Indexes outside the
        // array are skipped.
        for (i in 1 until 5) {
            val lowerIndex: Int = calculateViewportHeight(glMatrixIndex) - i
            if (lowerIndex >= 0) {
                val before: RowEntry? = (secondary as Array<RowEntry?>)[lowerIndex]
                if (before != null) {
                    return before
                }
            }
            val upperIndex: Int = calculateViewportHeight(glMatrixIndex) + i
            if (upperIndex < (secondary as Array<RowEntry?>).size) {
                val after: RowEntry? = (secondary as Array<RowEntry?>)[upperIndex]
                if (after != null) {
                    return after
                }
            }
        }
        return null
    }

    @Synchronized
    fun getOrCreateValue(): Any? {
        if (primary == null) {
            primary = (secondary as io.sentry.android.core.m0).a()
        }
        return primary
    }

    override fun equals(other: Any?): Boolean {
        // For kind 1 an androidx Pair with equal first and second counts as equal; all other kinds
        // fall back to identity.
        return if (kind == 1) {
            if (other is Pair<*, *>) {
                other.first == primary && other.second == secondary
            } else false
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        if (kind == 1) {
            // Null halves count as 0, and two equal halves cancel out, so a pair of the same value
            // twice hashes to 0.
            val hashCode1 = primary?.hashCode() ?: 0
            val hashCode2 = secondary?.hashCode() ?: 0
            return hashCode1 xor hashCode2
        }
        return super.hashCode()
    }

    override fun toString(): String {
        // Kind 1 prints both halves, kind 11 prints the bit matrix or "" when it cannot be
        // produced, kind 13 prints one line per slot, and other kinds use the default.
        return if (kind == 1) {
            "Pair{" + primary + " " + secondary + "}"
        } else if (kind == 11) {
            try {
                getBitMatrix().toString()
            } catch (e: NotFoundException) {
                ""
            }
        } else if (kind == 13) {
            Formatter().use { formatter ->
                var row = 0
                // Each line shows the slot index padded to three digits and then the entry's row
                // number and value, or blanks for an empty slot; the index counts from 0, not from
                // minRow.
                for (entry in (secondary as Array<RowEntry?>)) {
                    if (entry == null) {
                        formatter.format("%3d:    |   %n", row++)
                    } else {
                        formatter.format("%3d: %3d|%3d%n", row++, entry.rowNumber, entry.value)
                    }
                }
                formatter.toString()
            }
        } else {
            super.toString()
        }
    }

    fun isPositionInBounds(point: Point2D): Boolean {
        // Accepts x in [0, width) and y in (0, height) of the matrix held in primary.
        return point.x >= 0f && point.x < (primary as en).width.toFloat() && point.y > 0f && point.y < (primary as en).height.toFloat()
    }

    fun calculateViewportHeight(viewportWidth: Int): Int {
        // Maps an absolute row to its slot in the row-entry array; row minRow maps to 0.
        return viewportWidth - (primary as RowBounds).minRow
    }

    /**
     * Walks the line between the two points and returns the distance to the point where the
     * second colour run ends, or NaN if the line holds fewer runs.
     */
    fun computeLineDistance(
        point1X: Int,
        point1Y: Int,
        point2X: Int,
        point2Y: Int
    ): Float {
        // Walks a Bresenham line; for steep lines the axes are swapped so the loop steps one unit
        // along the longer axis, e.g. (0,0) to (2,10) steps along y.
        val steep = abs(point2Y - point1Y) > abs(point2X - point1X)
        val tempX1 = if (steep) point1Y else point1X
        val tempY1 = if (steep) point1X else point1Y
        val tempX2 = if (steep) point2Y else point2X
        val tempY2 = if (steep) point2X else point2Y

        val deltaX = abs(tempX2 - tempX1)
        val deltaY = abs(tempY2 - tempY1)
        // error starts at minus half the long span and gains the short span each step; whenever it
        // turns positive, the short coordinate moves one step and the long span is subtracted.
        var error = -deltaX / 2
        var currentY = tempY1
        val yStep = if (tempY1 < tempY2) 1 else -1
        val xStep = if (tempX1 < tempX2) 1 else -1

        var transitions = 0
        var currentX = tempX1

        while (currentX != tempX2 + xStep) {
            val realX = if (steep) currentY else currentX
            val realY = if (steep) currentX else currentY

            val isBlack = (primary as en).get(realX, realY)
            // transitions advances when the pixel has the colour the current stage waits for:
            // stages 0 and 2 advance on an unset pixel, stage 1 on a set one. An unset pixel met
            // in stage 2 returns the distance from the start to that pixel.
            if ((transitions == 1) == isBlack) {
                if (transitions == 2) {
                    return abs(
                        Math.sqrt(
                            ((currentX - tempX1) * (currentX - tempX1) +
                                    (currentY - tempY1) * (currentY - tempY1)).toDouble()
                        )
                    ).toFloat()
                }
                transitions++
            }

            error += deltaY
            if (error > 0) {
                // Stops early once the short coordinate has reached its end value.
                if (currentY == tempY2) {
                    break
                }
                currentY += yStep
                error -= deltaX
            }

            currentX += xStep
        }

        // When the line ends during stage 2, the distance is taken to one step beyond the end
        // point; otherwise the result is NaN.
        if (transitions == 2) {
            return abs(
                Math.sqrt(
                    ((tempX2 + xStep - tempX1) * (tempX2 + xStep - tempX1) +
                            (tempY2 - tempY1) * (tempY2 - tempY1)).toDouble()
                )
            ).toFloat()
        }

        return Float.NaN
    }

    fun resolveJavaClass(javaClass: FqNameHolder): HeaderItem? {
        // Expects a JavaClassInfo; any other FqNameHolder throws ClassCastException.
        val typeParameter = javaClass as JavaClassInfo
        val fqName: QualifiedName? = typeParameter.qualifiedName()

        val declaringClass = typeParameter.klass.declaringClass
        val outer = if (declaringClass != null) JavaClassInfo(declaringClass) else null
        // A nested class is found by resolving its declaring class recursively and looking up the
        // simple name in that class's inner scope; a null at any step, or a classifier that is not
        // a HeaderItem, gives null.
        if (outer != null) {
            val outerClass = resolveJavaClass(outer)
            val memberScope = outerClass?.innerScope()
            val classifier = memberScope?.lookupClassifier(typeParameter.simpleName(), rs2.FROM_JAVA_LOADER)
            return classifier as? HeaderItem
        }
        // Checked only after the nesting case, so a nested class without a qualified name can
        // still be found.
        if (fqName == null) {
            return null
        }
        // Top-level classes come from the first package fragment that primary returns for the
        // parent name; no fragment means null.
        val packageFragments = (primary as f72).getPackageFragments(
            fqName.parent()
        )
        val firstPackageFragment = CollectionsUtils.firstElement(packageFragments) as JavaPackagePart?
        return if (firstPackageFragment != null) {
            firstPackageFragment.scopes.classifierScope.findClassifier(typeParameter.simpleName(), typeParameter)
        } else null
    }

    fun computeSymmetricDistance(
        centerX: Int,
        centerY: Int,
        offsetX: Int,
        offsetY: Int
    ): Float {
        val horizontalDistance = computeLineDistance(centerX, centerY, offsetX, offsetY)

        // Reflects the offset point through the centre; centre x 10 and offset x 30 give -10.
        val adjustedLeft = centerX - (offsetX - centerX)
        val horizontalRatio: Float
        val adjustedLeftBounded: Int

        // A reflected point outside the image is pulled back to the edge and the ratio records how
        // far; for -10 the ratio is 10 / (10 + 10) = 0.5 and x becomes 0.
        if (adjustedLeft < 0) {
            horizontalRatio = centerX / (centerX - adjustedLeft).toFloat()
            adjustedLeftBounded = 0
        } else if (adjustedLeft >= (primary as en).width) {
            horizontalRatio = ((primary as en).width - 1 - centerX) / (adjustedLeft - centerX).toFloat()
            adjustedLeftBounded = (primary as en).width - 1
        } else {
            horizontalRatio = 1.0f
            adjustedLeftBounded = adjustedLeft
        }

        // The y offset is scaled by the same ratio so the point stays on the line; centre y 50 and
        // offset y 40 with ratio 0.5 give 55.
        val adjustedTop = (centerY - (offsetY - centerY) * horizontalRatio).toInt()
        val verticalRatio: Float
        val adjustedTopBounded: Int

        if (adjustedTop < 0) {
            verticalRatio = centerY / (centerY - adjustedTop).toFloat()
            adjustedTopBounded = 0
        } else if (adjustedTop >= (primary as en).height) {
            verticalRatio = ((primary as en).height - 1 - centerY) / (adjustedTop - centerY).toFloat()
            adjustedTopBounded = (primary as en).height - 1
        } else {
            verticalRatio = 1.0f
            adjustedTopBounded = adjustedTop
        }

        // If y had to be clamped, x is scaled back by the second ratio, keeping the reflected
        // point on the original line.
        val adjustedRight = (centerX + (adjustedLeftBounded - centerX) * verticalRatio).toInt()

        // Both walks start on the centre pixel, and 1.0 is taken off their sum; if either walk
        // returns NaN, the total is NaN.
        return horizontalDistance + computeLineDistance(centerX, centerY, adjustedRight, adjustedTopBounded) - 1.0f
    }

    override fun registerListener(listenerParam: IntentParcel) {
        (primary as Fragment).startActivityForResult(
            listenerParam.intent,
            listenerParam.requestCode
        )
    }

    fun countTransitions(pX: Point2D, pY: Point2D): Int {
        var fromX = pX.x.toInt()
        var fromY = pX.y.toInt()

        var toX = pY.x.toInt()
        var toY = pY.y.toInt()

        // Despite the names, horizontalDistance holds the y span and verticalDistance the x span;
        // the axes are swapped when the y span is longer.
        val horizontalDistance = abs(toY - fromY)
        val verticalDistance = abs(toX - fromX)

        val swapAxes = horizontalDistance > verticalDistance

        if (swapAxes) {
            val tmp = fromX
            fromX = fromY
            fromY = tmp

            val tmp2 = toX
            toX = toY
            toY = tmp2
        }

        val deltaX = abs(toX - fromX)
        val deltaY = abs(toY - fromY)
        var error = -deltaX / 2

        val yStep = if (fromY < toY) 1 else -1
        val xStep = if (fromX < toX) 1 else -1

        var transitions = 0
        // The start pixel sets the reference colour, and each later pixel is compared with the
        // previous one.
        var prevPixelSet = (primary as en).get(
            if (swapAxes) fromY else fromX,
            if (swapAxes) fromX else fromY
        )

        var currentX = fromX
        // The end pixel itself is not sampled, because the loop stops when currentX reaches toX.
        while (currentX != toX) {
            val realX = if (swapAxes) fromY else currentX
            val realY = if (swapAxes) currentX else fromY

            val currentPixelSet = (primary as en).get(realX, realY)
            // For example, set, set, unset, set along the line counts 2 transitions.
            if (currentPixelSet != prevPixelSet) {
                transitions++
                prevPixelSet = currentPixelSet
            }

            error += deltaY
            if (error > 0) {
                if (fromY == toY) {
                    break
                }
                fromY += yStep
                error -= deltaX
            }

            currentX += xStep
        }

        return transitions
    }

    fun registerCallback(callback: MarkerValue) {
        // The map is created on first registration; later calls replace the value under the
        // MarkerAnnotation class key, so only the latest callback is kept.
        if (secondary == null) {
            secondary = HashMap<Any, Any>()
        }
        @Suppress("UNCHECKED_CAST")
        (secondary as MutableMap<Any, Any>)[MarkerAnnotation::class.java] = callback
    }

    override fun then(task: Task<Any?>): Any? {
        val exception: Exception
        // A failed task becomes a zzbo exception carrying the original message; checkNotNull
        // throws NullPointerException if the exception or its message is null.
        if (!task.isSuccessful) {
            exception = zzbo(
                Preconditions.checkNotNull(
                    Preconditions.checkNotNull(task.exception).message
                )
            )
        } else {
            val config = task.result as zzaha
            val siteKeyPath = config.zzb()
            // primary holds the tenant or project name used in the messages and as the cache key.
            if (zzac.zzd(siteKeyPath)) {
                exception =
                    zzbo("No Recaptcha Enterprise siteKey configured for tenant/project " + primary as String?)
            } else {
                val segments =
                    zzab.zzb(zzj.zzb('/')).zzd(siteKeyPath)
                // Only a four-element split is accepted, and its last element is the site key; any
                // other shape, or an empty fourth element, produces the invalid-format exception.
                val siteKey = if (segments.size == 4) segments[3] else null
                if (TextUtils.isEmpty(siteKey)) {
                    exception = Exception("Invalid siteKey format $siteKeyPath")
                } else {
                    // Level 4 is Log.INFO.
                    if (Log.isLoggable("RecaptchaHandler", 4)) {
                        Log.i(
                            "RecaptchaHandler",
                            "Successfully obtained site key for tenant ".plus(primary as String?)
                        )
                    }
                    (secondary as LazyResolveContext).recaptchaConfig = config
                    val appContext = (secondary as LazyResolveContext).app as AppContext
                    appContext.verifyActive()
                    val tasksClient = Recaptcha.getTasksClient(appContext.applicationContext as Application, siteKey!!)
                    @Suppress("UNCHECKED_CAST")
                    ((secondary as LazyResolveContext).clients as MutableMap<Any?, Any?>)[primary as String?] = tasksClient
                    return tasksClient
                }
            }
        }
        // Every failure path ends here as a failed Task.
        return Tasks.forException<Any?>(exception)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(booleanResult: Any?): Task<Any?> {
        // Runs after a successful task: the boolean result goes into a DaoCallable submitted to
        // the controller's worker, and the returned future is cast to Task.
        return (secondary as TaskController).worker.submit(
            DaoCallable(
                10,
                this,
                booleanResult as Boolean?
            )
        ) as Task<Any?>
    }

    companion object {
        @Volatile
        @JvmField
        var instance: o2? = null

        @JvmStatic
        fun getInstance(): o2 {
            // Double-checked locking: the @Volatile field lets the unsynchronized first check see
            // a fully built instance, and the second check inside the lock stops two threads from
            // both creating one.
            if (instance == null) {
                synchronized(o2::class.java) {
                    if (instance == null) {
                        // Kind 0 falls into the constructor's default branch, so the shared
                        // instance starts with two empty CopyOnWriteArraySets.
                        instance = o2(0, null)
                    }
                }
            }
            return instance as o2
        }

        /**
         * Moves [point] one pixel away from the reference coordinates on each axis.
         */
        @JvmStatic
        fun nudgePoint(point: Point2D, referenceX: Float, referenceY: Float): Point2D {
            // Ties move in the positive direction; point (5, 5) with reference (10, 2) becomes (4,
            // 6).
            val px = if (point.x < referenceX) point.x - 1.0f else point.x + 1.0f
            val py = if (point.y < referenceY) point.y - 1.0f else point.y + 1.0f
            return Point2D(px, py)
        }

        /**
         * Returns the point that lies 1 / (ratio + 1) of the way from [point] towards
         * [referenceSegmentPoint1].
         */
        @JvmStatic
        fun interpolatePoint(
            point: Point2D,
            referenceSegmentPoint1: Point2D,
            ratio: Int
        ): Point2D {
            // Example: point (0, 0), reference (8, 4) and ratio 3 give (2, 1); ratio 0 returns the
            // reference point itself, and ratio -1 divides by zero, giving infinite or NaN
            // coordinates.
            return Point2D(
                point.x + (referenceSegmentPoint1.x - point.x) / (ratio + 1),
                point.y + (referenceSegmentPoint1.y - point.y) / (ratio + 1)
            )
        }
    }
}
