package com.free.vpn.proxy.hotspot

/** The countries DAO as the app database hands it out. */
interface CountryDao
