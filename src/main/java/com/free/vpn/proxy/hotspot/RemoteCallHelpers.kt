package com.free.vpn.proxy.hotspot

import android.content.Context
import java.util.Locale

// Helpers the account repository calls (data/remote/AccountRepository.kt).

/** The id the account backend knows this device by (the "idfa" of its requests). */
fun Context.getIdfa(): String = AppUtils.getDeviceId(this)

/** A price in whole currency units as the amount the subscription request sends ("1.00"). */
fun Int.toPriceValue(): String = String.format(Locale.US, "%.2f", toDouble())

/** An answer or request as the log text the billing models keep: its JSON. */
fun Any?.toLogString(isPretty: Boolean = false): String = toJson(isPretty)

// Helpers the payment request models call (data/model/billing/*).

/** Base64 of the text's UTF-8 bytes with the given android.util.Base64 flags, as text. */
fun encodeWithFlags(flags: Int, text: String): String = toRequestData(encodeParams(flags, text))

/** The text from the given index on. */
fun sliceFrom(start: Int, text: String): String = text.substring(start)

/** The text, or "" for none. */
fun String?.sanitize(): String = ViewUtils2.sanitize(this)
