/*
 * Gives each thread its own Mac, created on first get() for spec's algorithm and initialised with
 * spec's key.
 */
package com.free.vpn.proxy.hotspot;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal {
    public final MacKeySpec spec;

    public MacThreadLocal(MacKeySpec spec) {
        this.spec = spec;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        MacKeySpec spec = this.spec;
        try {
            Mac mac = (Mac) MacProviders.provider.getMac((String) spec.algorithm);
            mac.init((Key) spec.key);
            return mac;
        } catch (GeneralSecurityException e) {
            // Checked failures become unchecked here because initialValue cannot throw them, so
            // they reach whoever calls get().
            throw new IllegalStateException(e);
        }
    }
}
