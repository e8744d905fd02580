package com.free.vpn.proxy.hotspot;

/**
 * The lifetime-offer controller as the screens see it (SubscriptionManager).
 */
public interface ConfigListener {
    /** Re-evaluates whether the lifetime offer shows and starts or stops its timer. */
    void sync();
}
