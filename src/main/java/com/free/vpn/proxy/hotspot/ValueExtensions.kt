package com.free.vpn.proxy.hotspot

import android.util.Log
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

// Null fallbacks shared by models, view models and analytics events.

@JvmName("orDefaultExt")
fun <T> T?.orDefault(default: T): T = this ?: default

fun <T> orDefault(value: T?, default: T): T = value ?: default

/** A null string reads as empty. */
fun String?.orDefault(): String = this ?: ""

fun <T> T?.orElse(default: T): T = this ?: default

fun <T> T?.ifNull(default: T): T = this ?: default

fun Long?.ifNullZero(default: Long): Long = this ?: default

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orDefaultBoolean(): Boolean = this ?: false

fun Int?.orDefaultInt(default: Int): Int = this ?: default

fun Int?.orZero(): Int = this ?: 0

fun Boolean?.booleanOrDefault(default: Boolean): Boolean = this ?: default

fun Long?.longOrDefault(default: Long): Long = this ?: default

fun Float?.floatOrDefault(default: Float): Float = this ?: default

fun Float?.valueOrDefault(default: Float): Float = this ?: default

fun Float?.biasOrDefault(default: Float): Float = this ?: default

/** The amount itself when set, otherwise the fallback amount. */
@JvmName("pickAmountExt")
fun Float?.pickAmount(fallback: Float): Float = this ?: fallback

fun pickAmount(amount: Float?, fallback: Float): Float = amount ?: fallback

/** [value] when not null, otherwise [default]. */
fun orNull(default: Int, value: Int?): Int = value ?: default

/** Analytics map values must be non-null strings: null becomes "". */
fun safeArg(value: String?): String = value ?: ""

@JvmName("safeArgExt")
fun String?.safeArg(): String = this ?: ""

fun String?.toNonNullString(): String = this ?: ""

fun String?.nullSafe(): String = this ?: ""

fun String?.notNull(): String = this ?: ""

fun String?.orEmptyText(): String = this ?: ""

fun String?.toLabelText(): String = this ?: ""

fun CharSequence?.emptyIfNull(): CharSequence = this ?: ""

fun Any?.toSafeString(): String = this?.toString() ?: ""

fun Any?.toStringSafe(): String = this?.toString() ?: ""

/** Whitespace around the value is dropped. */
fun String.trimmed(): String = trim()

val String.normalized: String get() = trim()

fun String.normalized(): String = trim()

fun String.hasSuffix(suffix: String, ignoreCase: Boolean): Boolean = endsWith(suffix, ignoreCase)

fun String?.isNullOrEmptyOrBlank(): Boolean = isNullOrBlank()

fun isBlankString(value: String?): Boolean = value.isNullOrBlank()

fun String.matchesPattern(pattern: String, ignoreCase: Boolean): Boolean =
    Regex(pattern, if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()).containsMatchIn(this)

/** [value] with every match of [pattern] removed. */
fun removePattern(pattern: String, value: String): String = value.replace(Regex(pattern), "")

fun String?.toLongOrDefault(default: Long): Long = this?.toLongOrNull() ?: default

fun concatThree(first: String, second: String, third: String): String = first + second + third

@JvmName("concatThreeExt")
fun String.concatThree(second: String, third: String): String = this + second + third

fun concatInt(prefix: String, value: Int): String = prefix + value

/** The last element; throws on an empty list. */
fun <T> lastElement(list: List<T>): T = list.last()

fun <T> List<T>.indexOfOrNull(element: T): Int? = indexOf(element).takeIf { it >= 0 }

fun <T> arrayToList(array: Array<T>): List<T> = array.toList()

infix fun <T> List<T>.prepend(element: T): List<T> = listOf(element) + this

fun <K, V> List<Pair<K, V>>.pairsToMap(): Map<K, V> = toMap()

fun <K, V> Map<K, V>.toPairList(): List<Pair<K, V>> = toList()

/** key=value pairs joined with '&', in list order. */
fun joinParams(params: List<Pair<String, String>>): String =
    params.joinToString("&") { (k, v) -> "$k=$v" }

/** [value] rounded half-up to [decimals] places. */
fun roundToDecimals(value: Float, decimals: Int): Float =
    value.toBigDecimal().setScale(decimals, java.math.RoundingMode.HALF_UP).toFloat()

fun newSessionId(): String = UUID.randomUUID().toString()

fun generateOrderRef(): String = UUID.randomUUID().toString().uppercase(Locale.ROOT)

private fun hexDigest(algorithm: String, text: String): String =
    MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

fun md5(text: String): String = hexDigest("MD5", text)

fun String.md5Hex(): String = hexDigest("MD5", this)

fun String.md5Upper(): String = hexDigest("MD5", this).uppercase(Locale.ROOT)

fun signHash(text: String): String = hexDigest("MD5", text)

fun Throwable.messageOf(): String = message ?: javaClass.simpleName

fun Throwable.errorDescription(): String = message ?: javaClass.simpleName

val Throwable.errorMessage: String get() = message ?: javaClass.simpleName

val Throwable.neatMessage: String get() = (message ?: javaClass.simpleName).trim()

val String?.neat: String get() = this?.trim().orEmpty()

fun logError(e: Throwable) {
    Log.e("App", e.message, e)
}

@JvmName("logErrorExt")
fun Throwable.logError() {
    Log.e("App", message, this)
}

private fun utcFormat(pattern: String): SimpleDateFormat =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

/** [time] in milliseconds formatted with [pattern] in the device time zone. */
fun formatDate(time: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.US).format(Date(time))

/** This time (milliseconds) as the sandbox screen lists dates. */
fun Long.formatDate(): String = formatDate(this, "yyyy.MM.dd HH:mm")

fun formatDateTime(time: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.US).format(Date(time))

/** The UTC wall-clock time of [time] as milliseconds. */
fun utcTimestamp(time: Long): Long = time - TimeZone.getDefault().getOffset(time)

fun Date.toUtc(): Date = Date(utcTimestamp(time))

/** A duration in milliseconds as HH:mm:ss. */
fun formatDuration(durationMillis: Long): String = (durationMillis / 1000).let { s ->
    String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
}

fun formatStepTime(time: Long): String = utcFormat("HH:mm:ss.SSS").format(Date(time))

fun Long.formatAsTime(pattern: String): String = utcFormat(pattern).format(Date(this))

fun Long.formatTimePassed(): String = utcFormat("HH:mm:ss").format(Date(this))

/** Parses the date as UTC; null when it is null or does not match [pattern]. */
fun String?.parseDateToMillis(pattern: String): Long? =
    this?.let { runCatching { utcFormat(pattern).parse(it)?.time }.getOrNull() }

/** Base64 of the UTF-8 text with the given Base64 flags (request payloads). */
fun encodeParams(flags: Int, text: String): ByteArray = android.util.Base64.encode(text.toByteArray(Charsets.UTF_8), flags)

fun toRequestData(encoded: ByteArray): String = String(encoded, Charsets.UTF_8)

fun <T> fromJson(type: Class<T>, json: String?): T? = com.google.gson.Gson().fromJson(json, type)

fun Any?.toJson(isPretty: Boolean = false): String =
    (if (isPretty) com.google.gson.GsonBuilder().setPrettyPrinting().create() else com.google.gson.Gson()).toJson(this)

/** What went wrong with an HTTP answer: null for a 2xx, else the error body, else the status message. */
fun retrofit2.Response<*>.errorMessage(): String? =
    if (isSuccessful) null else errorBody()?.string()?.takeIf { it.isNotBlank() } ?: message()

val retrofit2.Response<*>.errorMessage: String? get() = errorMessage()

/** The amount to charge: [amount] when it is above zero, otherwise [fallback]. */
fun computeRatio(amount: Float, fallback: Float): Float = if (amount > 0f) amount else fallback

/** A configured domain without the spaces around it. */
fun String.normalizeDomain(): String = trim()

fun android.content.Context.getDeviceId(): String = getAndroidId(this)

/** [value] as [type] when it is one, else null. */
fun <T> castOrNull(type: Class<T>, value: Any?): T? = if (type.isInstance(value)) type.cast(value) else null

/** An input error shown as the red state alone: "" when [hasError] (else [default]) is true, null for none. */
fun emptyString(hasError: Boolean?, default: Boolean): String? = if (hasError ?: default) "" else null

fun isValidPhone(phone: String): Boolean = android.util.Patterns.PHONE.matcher(phone).matches()

fun isTestMode(): Boolean = ConfigStore.isTestMode()

/** Test mode is kept under "test_mode" in the config preferences, as the toggle action writes it. */
fun setTestMode(enabled: Boolean) {
    ConfigStore.prefs.edit().putBoolean("test_mode", enabled).apply()
}

fun isSplitTunnelingEnabled(): Boolean = ConfigStore.isSplitTunnelingEnabled

@JvmName("formatDurationExt")
fun Long.formatDuration(): String = formatDuration(this)

/** A host as the base of the config endpoints: with one "/" at its end. */
fun String.toBaseUrl(): String = ViewUtils2.normalizeBaseUrl(this)

fun String.ensureEndsWithSlash(): String = ViewUtils2.normalizeBaseUrl(this)

fun String.toUrlPrefix(): String = ViewUtils2.normalizeBaseUrl(this)

fun concat(first: String, second: String): String = first + second

infix fun String.concatTwo(other: String): String = this + other
