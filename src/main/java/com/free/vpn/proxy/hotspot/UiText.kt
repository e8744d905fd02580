package com.free.vpn.proxy.hotspot

import android.content.Context

/**
 * A text the UI shows: a string resource ([TextResource]) or an already resolved string
 * ([TextString]); [asString] turns it into the text on screen.
 */
interface UiText

/** The same text type under the names other callers use. */
typealias TextData = UiText
typealias LoadingMessage = UiText

fun UiText.asString(context: Context): String = when (this) {
    is TextResource -> context.getString(resId)
    is TextString -> message
    else -> toString()
}
