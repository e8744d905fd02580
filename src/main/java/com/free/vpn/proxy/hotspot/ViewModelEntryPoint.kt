package com.free.vpn.proxy.hotspot

/** An entry point the app component implements; it adds no members of its own. */
interface ViewModelEntryPoint
