package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.app.PandaApp

/**
 * One step of the application's start-up work; PandaApp runs its initializers in order. A step
 * that only plants a log tree overrides plantTimber, which initialize calls.
 */
interface AppInitializer3 {
    fun initialize(application: PandaApp) {
        plantTimber(application)
    }

    fun plantTimber(application: PandaApp) {}
}

typealias ApplicationInitializer = AppInitializer3
