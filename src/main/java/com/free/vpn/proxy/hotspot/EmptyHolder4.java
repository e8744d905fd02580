/*
 * Final class with no members, holding no state or behavior.
 */
package com.free.vpn.proxy.hotspot;

public final class EmptyHolder4 {
}
