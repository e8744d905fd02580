package com.free.vpn.proxy.hotspot;

/**
 * Declares no members, so implementing it only marks a type.
 */
public interface Tagged3 {
}
