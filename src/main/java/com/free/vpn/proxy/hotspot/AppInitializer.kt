/*
 * Implements ApplicationInitializer by passing the PandaApp instance straight to
 * AppBootstrap.initialize.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.app.PandaApp

class AppInitializer : ApplicationInitializer {

    override fun initialize(application: PandaApp) {
        AppBootstrap.initialize(application)
    }
}
