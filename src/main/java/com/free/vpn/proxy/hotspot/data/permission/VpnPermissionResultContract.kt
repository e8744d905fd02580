/*
 * Asks for the system VPN consent through the Activity Result API and reports whether the user
 * granted it.
 */
package com.free.vpn.proxy.hotspot.data.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

class VpnPermissionResultContract : ActivityResultContract<Int, Boolean>() {

    override fun createIntent(context: Context, input: Int): Intent {
        return VpnService.prepare(context.applicationContext)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Only RESULT_OK counts as granted, so a dismissed dialog, which returns RESULT_CANCELED,
        // gives false.
        return resultCode == Activity.RESULT_OK
    }
}
