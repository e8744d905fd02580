/*
 * Holds the SentryAndroidOptions class object, which is assigned once at construction.
 */
package com.free.vpn.proxy.hotspot;

import io.sentry.android.core.SentryAndroidOptions;

public final class SentryOptionsHolder2 {
    public final Class optionsClass;

    public SentryOptionsHolder2() {
        this.optionsClass = SentryAndroidOptions.class;
    }
}
