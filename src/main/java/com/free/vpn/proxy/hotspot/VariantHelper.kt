package com.free.vpn.proxy.hotspot

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.free.vpn.proxy.hotspot.domain.feature.persistance.BootReceiver
import com.google.firebase.components.ComponentRegistrar
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.crypto.KeyAgreement
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class VariantHelper(@JvmField var kind: Int) :
    ComponentFactory,
    CryptoFactory,
    SettingsParser,
    ComponentRegistrarProvider,
    BarcodeWriter,
    EncodingStep,
    Extension {

    constructor() : this(18)

    // Only the known variants keep their kind; everything else falls back to 0.
    constructor(kind: Int, extra: Int) : this(
        if (kind in 1..11 || kind in 22..25) kind else 0
    )

    companion object {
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

        @JvmStatic
        fun buildExceptionLimits(data: qu1): ExceptionLimits =
            ExceptionLimits(
                try {
                    data.getInt("max_custom_exception_events")
                } catch (ignored: Exception) {
                    8
                },
                4,
                1
            )

        @JvmStatic
        fun findByValue(code: Int): ServerSelectionType =
            ServerSelectionType.values().first { it.value == code }

        @JvmStatic
        fun findByProtocolName(protocolName: String): VpnProtocol? =
            VpnProtocol.values().find { it.protocolName == protocolName }
    }

    override fun getComponents(registrar: ComponentRegistrar): List<ComponentDefinition> =
        registrar.components.map { componentDefinition ->
            componentDefinition.name?.let { name ->
                ComponentDefinition(
                    name,
                    componentDefinition.provided,
                    componentDefinition.dependencies,
                    componentDefinition.registrationId,
                    componentDefinition.componentType,
                    SystemInfoComponent(1, name, componentDefinition),
                    componentDefinition.extraInterfaces,
                )
            } ?: componentDefinition
        }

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

    override fun encodeAscii(context: EncodingContext) {
        val buffer = StringBuilder()
        buffer.append('\u0000')
        while (context.hasMoreChars()) {
            buffer.append(context.charAt())
            context.pos++
            if (ContextUtils.countDigitRun(context.message, context.pos, 5) != 5) {
                context.newEncoding = 0
                break
            }
        }
        val codewordCount = buffer.length - 1
        val totalCodewords = context.codewordCount() + 1 + codewordCount
        context.updateSymbolInfo(totalCodewords)
        val hasSpace = context.symbolInfo.dataCapacity - totalCodewords > 0
        // The length header takes one or two codewords depending on the payload size.
        if (context.hasMoreChars() || hasSpace) {
            when {
                codewordCount <= 249 -> buffer.setCharAt(0, codewordCount.toChar())
                codewordCount <= 1555 -> {
                    buffer.setCharAt(0, (249 + codewordCount / 250).toChar())
                    buffer.insert(1, (codewordCount % 250).toChar())
                }
                else -> throw IllegalStateException("Message length not in valid ranges: $codewordCount")
            }
        }
        // Each codeword is randomized by its position before it is written out.
        for (j in buffer.indices) {
            var value = buffer[j].code + (149 * (context.codewordCount() + 1)) % 255 + 1
            if (value > 255) value -= 256
            context.appendChar(value.toChar())
        }
    }

    override fun parseSettings(variant: VariantHelper, data: qu1): SettingsData {
        try {
            data.getInt("settings_version")
        } catch (ignored: Exception) {
        }
        val cacheDuration = try {
            data.getInt("cache_duration")
        } catch (ignored: Exception) {
            3600
        }
        val uploadRate = data.getDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = data.getDouble("on_demand_backoff_base", 1.2)
        val backoffStep = try {
            data.getInt("on_demand_backoff_step_duration_seconds")
        } catch (ignored: Exception) {
            60
        }
        val session = if (data.hasKey("session")) data.getJsonObject("session") else qu1()
        val limits = buildExceptionLimits(session)
        val features = data.getJsonObject("features")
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
        val expiresAtMs = if (data.hasKey("expires_at")) {
            data.getLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return SettingsData(expiresAtMs, limits, flags, uploadRate, backoffBase, backoffStep)
    }

    fun createDispatcher(container: ComponentContainer2): CoroutineDispatcher =
        (when (kind) {
            0 -> container.get(QualifiedType(PlaceholderAnnotation::class.java, Executor::class.java))
            1 -> container.get(QualifiedType(BlockingAnnotation::class.java, Executor::class.java))
            2 -> container.get(QualifiedType(LightweightAnnotation::class.java, Executor::class.java))
            else -> container.get(QualifiedType(Marker2::class.java, Executor::class.java))
        } as Executor).asCoroutineDispatcher()

    override fun getType(): KotlinType = throw IllegalStateException("This method should not be called")

    override fun provideDispatcher(container: ComponentContainer2): Any = createDispatcher(container)

    fun scheduleDelayedReceiver(context: Context) {
        val intent = Intent(context, BootReceiver::class.java)
        val pending = PendingIntent.getBroadcast(
            context,
            1,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarms.set(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30L),
            pending,
        )
    }

    override fun encodeBarcode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHint, *>?,
    ): BitMatrix {
        when (kind) {
            27 -> {
                val writer: BarcodeWriter = when (format.ordinal) {
                    0 -> MultiModeWriter(27)
                    1 -> CodabarWriter()
                    2 -> LinearWriter(1)
                    3 -> LinearWriter(2)
                    4 -> LinearWriter(0)
                    5 -> VariantHelper(28)
                    6 -> UpcEanWriter(1)
                    7 -> UpcEanWriter(0)
                    8 -> ItfWriter()
                    10 -> LockObject(0)
                    11 -> RssWriter(1)
                    14 -> MatchResultHolder(14, 0)
                    15 -> UpcEanWriter(2)
                    else -> throw IllegalArgumentException("No encoder available for format $format")
                }
                return writer.encodeBarcode(contents, format, width, height, hints)
            }
            else -> {
                if (contents.isEmpty()) throw IllegalArgumentException("Found empty contents")
                if (format != BarcodeFormat.DATA_MATRIX) throw IllegalArgumentException("Can only encode DATA_MATRIX, but got $format")
                if (width < 0 || height < 0) throw IllegalArgumentException("Requested dimensions can't be negative: $width$height")
                var shape = AspectForce.FORCE_NONE
                if (hints != null) {
                    (hints[EncodeHint.DATA_MATRIX_SHAPE] as AspectForce?)?.let { shape = it }
                    MiscUtils.throwIfNotNull(hints[EncodeHint.MIN_SIZE])
                    MiscUtils.throwIfNotNull(hints[EncodeHint.MAX_SIZE])
                }
                val steps = arrayOf<EncodingStep>(
                    MultiModeWriter(28),
                    MultiModeWriter(29),
                    CodewordStep(0),
                    CodewordStep(1),
                    RssWriter(0),
                    VariantHelper(29),
                )
                val context = EncodingContext(contents)
                context.shape = shape
                if (contents.startsWith("") && contents.endsWith("")) {
                    context.appendChar(236.toChar())
                    context.segmentType = 2
                    context.pos += 7
                } else if (contents.startsWith("") && contents.endsWith("")) {
                    context.appendChar(237.toChar())
                    context.segmentType = 2
                    context.pos += 7
                }
                var stepIndex = 0
                while (context.hasMoreChars()) {
                    steps[stepIndex].encodeAscii(context)
                    val next = context.newEncoding
                    if (next >= 0) {
                        context.newEncoding = -1
                        stepIndex = next
                    }
                }
                val currentSize = context.codewordCount()
                context.updateSymbolInfo(context.codewordCount())
                var symbolInfo = context.symbolInfo
                if (currentSize < symbolInfo.dataCapacity &&
                    stepIndex != 0 &&
                    stepIndex != 5 &&
                    stepIndex != 4
                ) {
                    context.appendChar('þ')
                }
                val codewords = context.codewords
                if (codewords.length < symbolInfo.dataCapacity) {
                    codewords.append('\u0081')
                }
                while (codewords.length < symbolInfo.dataCapacity) {
                    var value = codewords.length + 1
                    value = 129 + (149 * value) % 253 + 1
                    if (value > 254) value -= 254
                    codewords.append(value.toChar())
                }
                val codewordsStr = codewords.toString()
                symbolInfo = SymbolInfo.lookup(codewordsStr.length, shape)
                val dataCapacity = symbolInfo.dataCapacity
                if (codewordsStr.length != dataCapacity) {
                    throw IllegalArgumentException("The number of codewords does not match the selected symbol")
                }
                val errorCapacity = symbolInfo.errorCodewords
                val vc = symbolInfo.interleaveCount()
                val codewordsWithErrors = StringBuilder(dataCapacity + errorCapacity)
                codewordsWithErrors.append(codewordsStr)
                if (vc == 1) {
                    val ec = ReedSolomonEncoder.encode(errorCapacity, codewordsStr)
                    codewordsWithErrors.append(ec)
                } else {
                    codewordsWithErrors.setLength(codewordsWithErrors.capacity())
                    val blockLengths = IntArray(vc) { symbolInfo.blockDataLength(it + 1) }
                    val blockErrorCounts = IntArray(vc) { symbolInfo.errorCodewordsPerBlock }
                    for (i in 0 until vc) {
                        val cw1 = StringBuilder(blockLengths[i])
                        var j = i
                        while (j < dataCapacity) {
                            cw1.append(codewordsStr[j])
                            j += vc
                        }
                        val ec1 = ReedSolomonEncoder.encode(blockErrorCounts[i], cw1.toString())
                        var p = 0
                        var j2 = i
                        while (j2 < blockErrorCounts[i] * vc) {
                            codewordsWithErrors.setCharAt(dataCapacity + j2, ec1[p])
                            p++
                            j2 += vc
                        }
                    }
                }
                val codewordsErrors = codewordsWithErrors.toString()
                val matrixWidth = symbolInfo.regionWidth
                val matrixHeight = symbolInfo.regionHeight
                val maxRows = symbolInfo.horizontalRegions() * matrixWidth
                val maxCols = symbolInfo.verticalRegions() * matrixHeight
                val placement = qm(codewordsErrors, maxRows, maxCols)
                var k = 0
                var dataMatrixRow = 4
                var dataMatrixCol = 0
                // Codewords are placed along diagonal sweeps, with special handling for the four corner cases.
                while (true) {
                    if (dataMatrixRow == placement.rows && dataMatrixCol == 0) {
                        placement.placeCorner(placement.rows - 1, 0, k, 1)
                        placement.placeCorner(placement.rows - 1, 1, k, 2)
                        placement.placeCorner(placement.rows - 1, 2, k, 3)
                        placement.placeCorner(0, placement.columns - 2, k, 4)
                        placement.placeCorner(0, placement.columns - 1, k, 5)
                        placement.placeCorner(1, placement.columns - 1, k, 6)
                        placement.placeCorner(2, placement.columns - 1, k, 7)
                        placement.placeCorner(3, placement.columns - 1, k, 8)
                        k++
                    }
                    if (dataMatrixRow == placement.rows - 2 && dataMatrixCol == 0 && placement.columns % 4 != 0) {
                        placement.placeCorner(placement.rows - 3, 0, k, 1)
                        placement.placeCorner(placement.rows - 2, 0, k, 2)
                        placement.placeCorner(placement.rows - 1, 0, k, 3)
                        placement.placeCorner(0, placement.columns - 4, k, 4)
                        placement.placeCorner(0, placement.columns - 3, k, 5)
                        placement.placeCorner(0, placement.columns - 2, k, 6)
                        placement.placeCorner(0, placement.columns - 1, k, 7)
                        placement.placeCorner(1, placement.columns - 1, k, 8)
                        k++
                    }
                    if (dataMatrixRow == placement.rows - 2 && dataMatrixCol == 0 && placement.columns % 8 == 4) {
                        placement.placeCorner(placement.rows - 3, 0, k, 1)
                        placement.placeCorner(placement.rows - 2, 0, k, 2)
                        placement.placeCorner(placement.rows - 1, 0, k, 3)
                        placement.placeCorner(0, placement.columns - 2, k, 4)
                        placement.placeCorner(0, placement.columns - 1, k, 5)
                        placement.placeCorner(1, placement.columns - 1, k, 6)
                        placement.placeCorner(2, placement.columns - 1, k, 7)
                        placement.placeCorner(3, placement.columns - 1, k, 8)
                        k++
                    }
                    if (dataMatrixRow == placement.rows + 4 && dataMatrixCol == 2 && placement.columns % 8 == 0) {
                        placement.placeCorner(placement.rows - 1, 0, k, 1)
                        placement.placeCorner(placement.rows - 1, placement.columns - 1, k, 2)
                        placement.placeCorner(0, placement.columns - 3, k, 3)
                        placement.placeCorner(0, placement.columns - 2, k, 4)
                        placement.placeCorner(0, placement.columns - 1, k, 5)
                        placement.placeCorner(1, placement.columns - 3, k, 6)
                        placement.placeCorner(1, placement.columns - 2, k, 7)
                        placement.placeCorner(1, placement.columns - 1, k, 8)
                        k++
                    }
                    do {
                        if (dataMatrixRow < placement.rows && dataMatrixCol >= 0) {
                            if ((placement.matrix as ByteArray)[placement.columns * dataMatrixRow + dataMatrixCol] < 0) {
                                placement.placeModule(dataMatrixRow, dataMatrixCol, k++)
                            }
                        }
                        dataMatrixRow -= 2
                        dataMatrixCol += 2
                    } while (dataMatrixRow >= 0 && dataMatrixCol < placement.columns)
                    dataMatrixRow++
                    dataMatrixCol += 3
                    while (true) {
                        if (dataMatrixRow >= 0 && dataMatrixCol < placement.columns) {
                            if ((placement.matrix as ByteArray)[placement.columns * dataMatrixRow + dataMatrixCol] < 0) {
                                placement.placeModule(dataMatrixRow, dataMatrixCol, k++)
                            }
                        }
                        dataMatrixRow += 2
                        dataMatrixCol -= 2
                        if (dataMatrixRow >= placement.rows || dataMatrixCol < 0) break
                    }
                    dataMatrixRow += 3
                    dataMatrixCol++
                    if (dataMatrixRow >= placement.rows && dataMatrixCol >= placement.columns) {
                        if ((placement.matrix as ByteArray)[(placement.rows - 1) * placement.columns + placement.columns - 1] < 0) {
                            (placement.matrix as ByteArray)[(placement.rows - 1) * placement.columns + placement.columns - 1] = 1
                            (placement.matrix as ByteArray)[(placement.rows - 2) * placement.columns + placement.columns - 2] = 1
                        }
                        val mappingMatrixWidth = symbolInfo.horizontalRegions() * matrixWidth + symbolInfo.horizontalRegions() * 2
                        val mappingMatrixHeight = symbolInfo.verticalRegions() * matrixHeight + symbolInfo.verticalRegions() * 2
                        val mappingMatrix = Array(mappingMatrixHeight) { ByteArray(mappingMatrixWidth) }
                        var y = 0
                        // Data regions are framed by finder and timing patterns.
                        for (i in 0 until maxCols) {
                            if (i % matrixHeight == 0) {
                                var x = 0
                                for (j in 0 until mappingMatrixWidth) {
                                    mappingMatrix[y][x] = if (j % 2 == 0) 1 else 0
                                    x++
                                }
                                y++
                            }
                            var x = 0
                            for (j in 0 until maxRows) {
                                if (j % matrixWidth == 0) {
                                    mappingMatrix[y][x] = 1
                                    x++
                                }
                                mappingMatrix[y][x] = if ((placement.matrix as ByteArray)[placement.columns * i + j].toInt() == 1) 1 else 0
                                x++
                                if (j % matrixWidth == matrixWidth - 1) {
                                    mappingMatrix[y][x] = if (i % 2 == 0) 1 else 0
                                    x++
                                }
                            }
                            y++
                            if (i % matrixHeight == matrixHeight - 1) {
                                var x2 = 0
                                for (j in 0 until mappingMatrixWidth) {
                                    mappingMatrix[y][x2] = 1
                                    x2++
                                }
                                y++
                            }
                        }
                        val scaleX = max(width, mappingMatrixWidth)
                        val scaleY = max(height, mappingMatrixHeight)
                        val scale = min(scaleX / mappingMatrixWidth, scaleY / mappingMatrixHeight)
                        var xOut = (scaleX - mappingMatrixWidth * scale) / 2
                        var yOut = (scaleY - mappingMatrixHeight * scale) / 2
                        val matrixOut: BitMatrix
                        if (height < mappingMatrixHeight || width < mappingMatrixWidth) {
                            xOut = 0
                            yOut = 0
                            matrixOut = BitMatrix(mappingMatrixWidth, mappingMatrixHeight)
                        } else {
                            matrixOut = BitMatrix(width, height)
                        }
                        val outputBits = matrixOut.bits
                        for (i in outputBits.indices) outputBits[i] = 0
                        var yOutput = yOut
                        for (y1 in 0 until mappingMatrixHeight) {
                            var xOutput = xOut
                            for (x1 in 0 until mappingMatrixWidth) {
                                if (mappingMatrix[y1][x1] == 1.toByte()) {
                                    matrixOut.setRegion(xOutput, yOutput, scale, scale)
                                }
                                xOutput += scale
                            }
                            yOutput += scale
                        }
                        return matrixOut
                    }
                }
            }
        }
    }
}
