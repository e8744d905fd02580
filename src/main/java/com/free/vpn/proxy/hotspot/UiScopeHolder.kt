package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.free.vpn.proxy.hotspot.data.permission.VpnPermissionResultContract
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the app scope and the callback that takes the answer to the VPN permission request: the
 * activity registers [permissionContract] and keeps the launcher in [permissionLauncher]; its result
 * callback hands each answer on to [callback], which the connect flow sets while it waits. With no
 * callback set the answer is dropped.
 */
class UiScopeHolder(val scope: CoroutineScope) : PermissionDelegate, PermissionStatusProvider {
    var callback: ActivityResultCallback<in Boolean>? = null
    val permissionContract = VpnPermissionResultContract()
    var permissionLauncher: ActivityResultLauncher<Int>? = null

    /** The application context, for permission checks. */
    val context: Context
        get() = IntentUtils.context
}
