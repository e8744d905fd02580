package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows [textView] for three seconds, then hides it.
 */
internal fun ViewFlashCoroutine(textView: AppCompatTextView): suspend CoroutineScope.() -> Unit = {
    textView.visibility = View.VISIBLE
    delay(3000L)
    textView.visibility = View.GONE
}
