/*
 * Final class with no state; only a no-argument constructor.
 */
package com.free.vpn.proxy.hotspot;

public final class ReservedStub {
    public ReservedStub() {
    }
}
