/*
 * Forwards a chosen server and its selection type to CountryServersFragment.onServerSelected; the
 * cast throws if the receiver is any other type.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment

class ServerSelectedReference(
    private val receiver: Any
) : Function2<Server2, ServerSelectionType, Unit> {
    override fun invoke(p0: Server2, p1: ServerSelectionType) {
        (receiver as CountryServersFragment).onServerSelected(p0, p1)
    }
}
