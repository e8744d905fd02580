package com.free.vpn.proxy.hotspot;

/**
 * Read-only view of an option: initialization, declared type, delegation and const flags.
 */
public interface OptionDescriptor extends BaseDescriptor {
  boolean isInitialized();

  TypeDescriptor getDeclaredType();

  boolean isDelegated();

  boolean isConst();
}
