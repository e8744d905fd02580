package com.free.vpn.proxy.hotspot;

public final class DefaultSettingsLoader extends SettingsLoaderBase {
    /**
     * Seeds the base loader with SettingsDefaults.defaults(); nothing else is configured here.
     */
    public DefaultSettingsLoader() {
        super(SettingsDefaults.defaults());
    }
}
