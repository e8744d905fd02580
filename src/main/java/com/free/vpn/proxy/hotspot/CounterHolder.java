/*
 * Pairs a new AtomicInteger counter with the DescriptorHolder that owns it; both fields are
 * Object-typed and reassignable.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterHolder {
    public Object counter;
    public Object owner;

    public CounterHolder(DescriptorHolder descriptorHolder) {
        this.counter = new AtomicInteger();
        this.owner = descriptorHolder;
    }
}
