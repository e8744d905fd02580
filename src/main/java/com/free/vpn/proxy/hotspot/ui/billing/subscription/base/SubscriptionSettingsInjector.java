package com.free.vpn.proxy.hotspot.ui.billing.subscription.base;

import com.free.vpn.proxy.hotspot.SettingsInjectable;
import com.free.vpn.proxy.hotspot.AppSettings;

public abstract class SubscriptionSettingsInjector implements SettingsInjectable {
    public SubscriptionSettingsInjector() {
    }

    /**
     * Stores appSettings into the fragment's settings field as given, null included.
     */
    public static void setSettings(BaseSubscriptionFragment instance, AppSettings appSettings) {
        instance.settings = appSettings;
    }
}
