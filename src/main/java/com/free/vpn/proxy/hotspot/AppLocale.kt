package com.free.vpn.proxy.hotspot

import java.util.Locale

/** A language the app can be shown in: a language code and a country. */
open class AppLocale(val langCode: String, open val country: String) {
    open val locale: Locale
        get() = Locale(langCode, country)
}

/** English, the app's default language. */
object AppLanguage : AppLocale("en", "US")
