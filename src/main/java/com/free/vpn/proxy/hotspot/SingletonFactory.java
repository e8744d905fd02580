/*
 * Eleven shared instances of a field-less event type. Equality is not overridden, so they can only
 * be told apart by reference. Each constant is a distinct event value, to be compared with == or
 * the inherited equals.
 */
package com.free.vpn.proxy.hotspot;

/**
 * Fixed set of shared instances of this event type.
 */
public final class SingletonFactory implements VpnViewEvent {

  public static final SingletonFactory INSTANCE_1 = new SingletonFactory();
  public static final SingletonFactory INSTANCE_2 = new SingletonFactory();
  public static final SingletonFactory INSTANCE_3 = new SingletonFactory();
  public static final SingletonFactory INSTANCE_4 = new SingletonFactory();
  public static final SingletonFactory INSTANCE_5 = new SingletonFactory();
  public static final SingletonFactory INSTANCE_6 = new SingletonFactory();
  public static final SingletonFactory INSTANCE_7 = new SingletonFactory();
  public static final SingletonFactory INSTANCE_8 = new SingletonFactory();
  public static final SingletonFactory INSTANCE_9 = new SingletonFactory();
  public static final SingletonFactory INSTANCE_10 = new SingletonFactory();
  public static final SingletonFactory INSTANCE_11 = new SingletonFactory();
}
