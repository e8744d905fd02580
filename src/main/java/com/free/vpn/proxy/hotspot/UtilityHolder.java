/*
 * Final class with no members, so its instances carry no state.
 */
package com.free.vpn.proxy.hotspot;

public final class UtilityHolder {}
