package com.free.vpn.proxy.hotspot

/** MainVM.pushAction: closes the tutorial bubble shown (sent on every navigation). */
object ResetStateAction : MainAction
