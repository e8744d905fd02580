package com.free.vpn.proxy.hotspot

/** The support service (chat, tickets) as the app component hands it on; ZendeskSupportManager is the one the app builds. */
interface SupportProvider
