/*
 * ContextLoader whose no-argument constructor passes in the result of ContextFactory.create().
 */
package com.free.vpn.proxy.hotspot;

public final class DefaultLoader extends ContextLoader {
    public DefaultLoader() {
        super(ContextFactory.create());
    }
}
