/*
 * Empty marker interface that declares no methods.
 */
package com.free.vpn.proxy.hotspot;

public interface Tag {
}
