package com.free.vpn.proxy.hotspot.domain.feature.persistance

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.free.vpn.proxy.hotspot.VariantHelper

/**
 * Keeps the app's process coming back: started by the boot broadcast and by the alarm that
 * persistenceHelper sets (30 minutes ahead, AppInitializer2 sets the first), it sets the next one.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        persistenceHelper.scheduleDelayedReceiver(context)
    }

    companion object {
        @JvmField
        val persistenceHelper = VariantHelper()
    }
}
