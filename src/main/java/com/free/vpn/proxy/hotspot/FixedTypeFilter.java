/*
 * Event subclass built with null base arguments whose getType returns the constant 3.
 */
package com.free.vpn.proxy.hotspot;

public final class FixedTypeFilter extends EventBase {
    protected FixedTypeFilter() {
        super(null, null);
    }

    @Override
    public final int getType() {
        return 3;
    }
}
