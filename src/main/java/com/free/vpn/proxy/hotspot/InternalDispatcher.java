/*
 * One shared visibility value named "internal", whose second constructor flag is false.
 */
package com.free.vpn.proxy.hotspot;

public final class InternalDispatcher extends Visibility2 {
  public static final InternalDispatcher INSTANCE = new InternalDispatcher();

  public InternalDispatcher() {
    super("internal", false);
  }
}
