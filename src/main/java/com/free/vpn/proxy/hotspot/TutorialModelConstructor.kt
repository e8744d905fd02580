/*
 * A singleton factory that produces an initial ServersState with an empty list.
 */
package com.free.vpn.proxy.hotspot

object TutorialModelConstructor : () -> ServersState {

    override fun invoke(): ServersState {
        return ServersState(emptyList(), false, null, null)
    }
}
