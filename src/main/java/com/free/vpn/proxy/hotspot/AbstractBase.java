/*
 * Declares an empty abstract base type with no fields or methods; subclasses supply everything.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractBase {
}
