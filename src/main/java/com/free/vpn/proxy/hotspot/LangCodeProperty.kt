/*
 * Unbound reference to AppLocale.langCode, usable as a locale-to-code function.
 */
package com.free.vpn.proxy.hotspot

internal val LangCodeProperty = AppLocale::langCode
