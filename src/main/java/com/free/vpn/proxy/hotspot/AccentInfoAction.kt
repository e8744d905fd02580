package com.free.vpn.proxy.hotspot

/** Highlights a view in the tutorial overlay: MainVM.pushAction keeps its accent info for the overlay. */
data class AccentInfoAction(val accentInfo: AccentInfo) : MainAction
