/*
 * Adds an empty abstract layer over AbstractBase with no members of its own.
 */
package com.free.vpn.proxy.hotspot;

public abstract class ExtendedBase2 extends AbstractBase {
}
