/*
 * Registers two activity-result launchers on a fragment, one asking for several permissions and
 * one for a single permission. Both deliver results to a PermissionResultHandler built with this
 * requester. The granted and denied callbacks are mutable fields that stay null until assigned.
 */
package com.free.vpn.proxy.hotspot

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.data.model.permission.PermissionCallback

class PermissionRequester(
    fragment: Fragment,
    val permissionStatusProvider: PermissionStatusProvider,
) {

    val multiplePermissionLauncher: ActivityResultLauncher<Array<String>>
    val singlePermissionLauncher: ActivityResultLauncher<String>
    var grantedCallback: PermissionCallback? = null
    var deniedCallback: PermissionCallback? = null

    /**
     * Registration happens in init because AndroidX requires it before the fragment is started.
     * The handler gets 1 for the map result and 0 for the boolean result.
     */
    init {
        multiplePermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultHandler(this, 1) as ActivityResultCallback<Map<String, Boolean>>
        )
        singlePermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultHandler(this, 0) as ActivityResultCallback<Boolean>
        )
    }
}
