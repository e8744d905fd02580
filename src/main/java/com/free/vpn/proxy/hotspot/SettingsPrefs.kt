package com.free.vpn.proxy.hotspot

import android.content.SharedPreferences

/** The preferences file behind the app settings (AccountRepository2, a PrefsStorage). */
val AppSettings.prefs: SharedPreferences
    get() = (this as PrefsStorage).prefs
