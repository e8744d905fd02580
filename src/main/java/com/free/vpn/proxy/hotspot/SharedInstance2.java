/*
 * Exposes one shared INSTANCE of this AbstractMessageLite subclass, which adds no members.
 */
package com.free.vpn.proxy.hotspot;

public final class SharedInstance2
        extends AbstractMessageLite {

    public static final SharedInstance2 INSTANCE = new SharedInstance2();

}
