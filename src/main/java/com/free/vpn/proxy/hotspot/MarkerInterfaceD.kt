package com.free.vpn.proxy.hotspot

/** The websites DAO as the app database hands it out. */
interface MarkerInterfaceD
