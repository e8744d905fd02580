/*
 * Holds an unbound property reference to the sites of WebsitesState.
 */
package com.free.vpn.proxy.hotspot

val SitesPropertyRef = WebsitesState::sites
