package com.free.vpn.proxy.hotspot

import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the app scope and the callback that takes the answer to the VPN permission request: the
 * activity's registered result callback hands each answer on to [callback], which the connect flow
 * sets while it waits. With no callback set the answer is dropped.
 */
class UiScopeHolder(val scope: CoroutineScope) {
    var callback: ActivityResultCallback<in Boolean>? = null
}
