/*
 * Declares a single-method contract that turns one object into another value.
 */
package com.free.vpn.proxy.hotspot;

public interface Converter {
    Object convert(Object obj);
}
