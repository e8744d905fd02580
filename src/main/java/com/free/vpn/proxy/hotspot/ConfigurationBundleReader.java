/*
 * Reads a serializable configuration entry from a Bundle and returns it only if it is an instance
 * of configurationClass. A null bundle, a missing key or a mismatched type gives null.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Bundle;

import java.io.Serializable;

public final class ConfigurationBundleReader {
    public static ConfigurationHolder getConfigurationFromBundle(Bundle bundle, Class configurationClass) {
        ConfigurationHolder configurationHolder = null;
        if (bundle != null && bundle.containsKey("ZENDESK_CONFIGURATION")) {
            Serializable serializable = bundle.getSerializable("ZENDESK_CONFIGURATION");
            if (configurationClass.isInstance(serializable)) {
                configurationHolder = (ConfigurationHolder) serializable;
            }
        }
        return configurationHolder;
    }
}
