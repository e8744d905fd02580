package com.free.vpn.proxy.hotspot;

public interface MetadataProvider {
  /**
   * Implementations expose their key as an AsnPrimitive value.
   */
  AsnPrimitive getKey();
}
