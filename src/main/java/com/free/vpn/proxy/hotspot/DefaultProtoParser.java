/*
 * Subclass of yd1 whose constructor passes g42.o() to the superclass.
 */
package com.free.vpn.proxy.hotspot;

public final class DefaultProtoParser extends yd1 {
    public DefaultProtoParser() {
        super(g42.o());
    }
}
