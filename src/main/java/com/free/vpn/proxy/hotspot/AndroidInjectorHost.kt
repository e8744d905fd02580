package com.free.vpn.proxy.hotspot

/** An application that hands its services their injector (Dimension.injectService looks for it). */
interface AndroidInjectorHost {
    fun androidInjector(): Any?
}
