package com.free.vpn.proxy.hotspot

import android.content.Context

/** The drawable of a country's flag, named ic_flag_<country code> (as ic_flag_tw); 0 when the app has none. */
fun Context.getFlagResId(country: String?): Int =
    if (country.isNullOrEmpty()) 0 else resources.getIdentifier("ic_flag_" + country.lowercase(), "drawable", packageName)
