/*
 * Supplies a fresh WheelState on each call, with nulls, false flags and a new empty list.
 */
package com.free.vpn.proxy.hotspot

import java.util.ArrayList

object EmptyStateFactory : () -> WheelState {
    override fun invoke(): WheelState {
        return WheelState(null, null, false, false, null, null, ArrayList())
    }
}
