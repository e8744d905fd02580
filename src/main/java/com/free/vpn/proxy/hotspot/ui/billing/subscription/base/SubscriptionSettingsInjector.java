/*
 * Holds a static helper that assigns AppSettings to a BaseSubscriptionFragment's settings field;
 * both subscription inject methods call it instead of writing the field directly.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription.base;

import dagger.MembersInjector;
import com.free.vpn.proxy.hotspot.AppSettings;

public abstract class SubscriptionSettingsInjector implements MembersInjector<BaseSubscriptionFragment> {
    public SubscriptionSettingsInjector() {
    }

    public static void setSettings(BaseSubscriptionFragment instance, AppSettings appSettings) {
        instance.settings = appSettings;
    }
}
