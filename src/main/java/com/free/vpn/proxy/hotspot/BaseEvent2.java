/*
 * Abstract event base whose constructor passes null for both arguments EventBase takes.
 */
package com.free.vpn.proxy.hotspot;

public abstract class BaseEvent2 extends EventBase {
    protected BaseEvent2() {
        super(null, null);
    }

}
