package com.free.vpn.proxy.hotspot

/** A root layout that can swallow all touches, e.g. while a tutorial step is on screen. */
interface TouchBlockingLayout {
    var touchable: Boolean
}
