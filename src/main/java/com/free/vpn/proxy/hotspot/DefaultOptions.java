/*
 * Exposes one shared DefaultOptions, built once when the class loads, that passes true to the
 * OptionsBase constructor.
 */
package com.free.vpn.proxy.hotspot;

public final class DefaultOptions extends OptionsBase {
  public static final DefaultOptions defaultInstance;

  static {
    defaultInstance = new DefaultOptions();
  }

  public DefaultOptions() {
    super(true);
  }
}
