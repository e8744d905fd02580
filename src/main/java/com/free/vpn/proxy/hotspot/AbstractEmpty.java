/*
 * Declares an abstract base class with no members for subclasses to extend.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractEmpty {
}
