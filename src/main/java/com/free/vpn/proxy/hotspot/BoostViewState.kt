package com.free.vpn.proxy.hotspot

/** What a state view on the VPN screen shows: the VPN button's state (read by the boost view) and flag, which picks the state images' second set. */
data class BoostViewState(val buttonState: ButtonState = ButtonState.Disabled, val flag: Boolean = false)
