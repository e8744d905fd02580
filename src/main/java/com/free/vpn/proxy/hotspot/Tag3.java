/*
 * Empty interface that declares no methods and extends nothing.
 */
package com.free.vpn.proxy.hotspot;

public interface Tag3 {
}
