/*
 * Each subclass instance stores HeldType's class in type, whatever the subclass is.
 */
package com.free.vpn.proxy.hotspot;

public abstract class ClassHolder {
  public final Class type;

  public ClassHolder() {
    this.type = HeldType.class;
  }
}
