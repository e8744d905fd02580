/*
 * Lists three idempotency levels, each carrying the number that getNumber returns: 0, 1 and 2.
 */
package com.free.vpn.proxy.hotspot;

public enum IdempotencyLevel implements ServiceContract {
    IDEMPOTENCY_UNKNOWN(0),
    NO_SIDE_EFFECTS(1),
    IDEMPOTENT(2);
    
    public final int number;

    IdempotencyLevel(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
