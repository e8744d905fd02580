/*
 * Abstract base class with no members, usable only through subclasses.
 */
package com.free.vpn.proxy.hotspot;

public abstract class EmptyBase {
}
