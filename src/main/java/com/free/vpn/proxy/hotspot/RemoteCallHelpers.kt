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
