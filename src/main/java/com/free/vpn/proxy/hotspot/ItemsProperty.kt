/*
 * Unbound reference to ItemsHolder.items, usable as a holder-to-items function.
 */
package com.free.vpn.proxy.hotspot

internal val ItemsProperty = ItemsHolder::items
