/*
 * A mutable holder for a single reference, which is null until something assigns it.
 */
package com.free.vpn.proxy.hotspot;

public final class SentryOptionsHolder {
    public io.sentry.o2 options;
}
