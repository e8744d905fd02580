/*
 * Abstract base type that is cloneable and comparable but declares no members of its own.
 */
package com.free.vpn.proxy.hotspot;

public abstract class BaseComparableObject implements Cloneable, Comparable {
}
