/*
 * At startup, sets the application as the shared IntentUtils context, then schedules
 * BootReceiver's delayed receiver with the application context.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.domain.feature.persistance.BootReceiver

class AppInitializer2 : AppInitializer3 {
    override fun initialize(application: PandaApp) {
        IntentUtils.context = application
        val context = application.getApplicationContext()
        BootReceiver.persistenceHelper.scheduleDelayedReceiver(context)
    }
}
