/*
 * Owner descriptor that can also report the source it came from.
 */
package com.free.vpn.proxy.hotspot;

public interface SourceProvider extends OwnerDescriptor {
    SourceInfo getSource();
}
