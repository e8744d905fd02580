package com.free.vpn.proxy.hotspot

import android.view.View

/** A state view of the VPN screen: takes the view state, gives its view, shows hint messages. */
interface StateView {
    var viewState: BoostViewState
    val view: View
    fun showHint(message: String, isError: Boolean, hideDelay: Boolean)
}
