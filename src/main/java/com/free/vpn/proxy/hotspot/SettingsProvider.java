/*
 * Declares a single method that returns a SettingsModel.
 */
package com.free.vpn.proxy.hotspot;

public interface SettingsProvider {
    SettingsModel getSettings();
}
