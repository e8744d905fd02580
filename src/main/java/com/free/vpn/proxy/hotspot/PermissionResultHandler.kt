/*
 * Turns an activity result into a call on one of two PermissionRequester callbacks. Kind 0 reads a
 * single Boolean and uses deniedCallback, while any other kind reads a permission map and uses
 * grantedCallback.
 */
package com.free.vpn.proxy.hotspot

import androidx.activity.result.ActivityResultCallback

class PermissionResultHandler(
    val permissionHolder: PermissionRequester,
    val kind: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                if (result as Boolean) {
                    permissionHolder.deniedCallback?.onGranted?.invoke()
                } else {
                    permissionHolder.deniedCallback?.onDenied?.invoke()
                }
            }

            else -> {
                // A missing key and a false value both count as denied, since only an exact true
                // passes.
                if ((result as Map<*, *>)["android.permission.READ_EXTERNAL_STORAGE"] == true) {
                    permissionHolder.grantedCallback?.onGranted?.invoke()
                } else {
                    permissionHolder.grantedCallback?.onDenied?.invoke()
                }
            }
        }
    }
}
