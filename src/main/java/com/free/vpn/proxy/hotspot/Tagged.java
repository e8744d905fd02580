/*
 * Declares an empty interface that adds no methods to the types implementing it.
 */
package com.free.vpn.proxy.hotspot;

public abstract interface Tagged {}
