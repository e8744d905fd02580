/*
 * Holds one shared instance, created when the class loads.
 */
package com.free.vpn.proxy.hotspot;

public final class SentryHints {

    public static final io.sentry.hints.i DEFAULT_HINT =
            new io.sentry.hints.i();
}
