/*
 * Holds an EmptyMarker, a SettingsStore and a Marker4 in final fields assigned once in the
 * constructor, with no null checks.
 */
package com.free.vpn.proxy.hotspot;

public final class ServiceComponents {
    public final EmptyMarker apiClient;
    public final SettingsStore settings;
    public final Marker4 logger;

    public ServiceComponents(EmptyMarker apiClient, SettingsStore settings, Marker4 logger) {

        this.apiClient = apiClient;
        this.settings = settings;
        this.logger = logger;
    }
}
