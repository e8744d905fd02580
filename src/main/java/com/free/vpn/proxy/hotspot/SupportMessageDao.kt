package com.free.vpn.proxy.hotspot

/** The support chat's messages as the app database hands them out. */
interface SupportMessageDao
