/*
 * Holds a list of balloons of any element type, with enabled fixed at true.
 */
package com.free.vpn.proxy.hotspot

class BalloonState(val balloons: List<*>) {
    val enabled = true;
}
