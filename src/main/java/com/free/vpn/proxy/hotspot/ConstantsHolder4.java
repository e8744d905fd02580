/*
 * Holds one shared constant, LIMIT, a ConstantsValue built from 21.
 */
package com.free.vpn.proxy.hotspot;

public interface ConstantsHolder4 {
  public static final ConstantsValue LIMIT = new ConstantsValue(21);
}
