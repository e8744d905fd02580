/*
 * Abstract base type with no members of its own.
 */
package com.free.vpn.proxy.hotspot;

public abstract class EmptyBase2 {
}
