/*
 * Holds a list of site events together with an error flag.
 */
package com.free.vpn.proxy.hotspot

data class WebsitesState(
    val sites: List<SiteEvent>,
    val error: Boolean
) : Marker16
