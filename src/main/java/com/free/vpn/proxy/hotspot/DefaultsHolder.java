/*
 * Interface that exposes the shared DefaultsCompanion instance as a constant to every implementer.
 */
package com.free.vpn.proxy.hotspot;

public interface DefaultsHolder {
    DefaultsCompanion DEFAULTS = DefaultsCompanion.INSTANCE;
}
