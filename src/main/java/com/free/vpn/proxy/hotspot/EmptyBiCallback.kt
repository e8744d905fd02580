/*
 * A two-argument callback that ignores both arguments and does nothing.
 */
package com.free.vpn.proxy.hotspot

object EmptyBiCallback : (Any?, Any?) -> Unit {
    const val NONE = 0
    override fun invoke(p1: Any?, p2: Any?) = Unit
}
