package com.free.vpn.proxy.hotspot

/**
 * Superclass of InternalName; declares nothing.
 */
abstract class InternalNameBase
