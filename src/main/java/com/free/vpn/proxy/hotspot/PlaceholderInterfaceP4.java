/*
 * Empty interface with no members or behaviour.
 */
package com.free.vpn.proxy.hotspot;

public interface PlaceholderInterfaceP4 {
}
