/*
 * Stateless InstanceKind singleton, shared through INSTANCE.
 */
package com.free.vpn.proxy.hotspot;

public final class DefaultInstance implements InstanceKind {
  public static final DefaultInstance INSTANCE = new DefaultInstance();
}
