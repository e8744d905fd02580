package com.free.vpn.proxy.hotspot

import java.util.Locale

/** A text in English and Chinese (the app's two languages); one text alone serves both. */
data class LocalizedText(
    val en: String,
    val cn: String = en,
) {
    /** The Chinese text for a Chinese locale, else the English one. */
    fun localized(locale: Locale): String = if (locale.country == Locale.CHINA.country) cn else en
}
