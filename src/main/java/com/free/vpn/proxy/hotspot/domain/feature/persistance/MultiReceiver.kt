package com.free.vpn.proxy.hotspot.domain.feature.persistance

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered at run time for the whole process (DefaultAppInitializer), since these screen
 * broadcasts reach no receiver declared in the manifest; each one sets the alarm that starts
 * BootReceiver anew.
 */
class MultiReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        BootReceiver.persistenceHelper.scheduleDelayedReceiver(context)
    }

    companion object {
        @JvmField
        val monitoredActions = listOf(Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT)
    }
}
