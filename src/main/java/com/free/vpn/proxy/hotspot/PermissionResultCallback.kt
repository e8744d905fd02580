/*
 * Routes a Boolean activity result by kind. Kind 0 tracks a VPN permission event marked granted or
 * denied and resumes a suspended coroutine with the same value. Any other kind passes the value to
 * the UiScopeHolder's callback and does nothing when that callback is null.
 */
package com.free.vpn.proxy.hotspot

import androidx.activity.result.ActivityResultCallback

import com.free.vpn.proxy.hotspot.data.model.analytics.VpnPermissionRequestEvent
import com.ig.analytics.sdk.Tracker

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class PermissionResultCallback(
    val target: Any?,
    val kind: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // CancellableContinuation.resume throws if the continuation was already resumed,
                // so this callback must fire once per request.
                val granted = result as Boolean
                Tracker.track(
                    VpnPermissionRequestEvent(
                        VpnPermissionRequestEvent.Action.PermissionResult,
                        if (granted) VpnPermissionRequestEvent.PermissionResult.GRANTED
                        else VpnPermissionRequestEvent.PermissionResult.DENIED,
                    )
                )
                (target as CancellableContinuation<Boolean>).resume(value = granted)
            }

            else -> {
                val isGranted = result as Boolean
                (target as UiScopeHolder).callback?.onActivityResult(isGranted)
            }
        }
    }
}
