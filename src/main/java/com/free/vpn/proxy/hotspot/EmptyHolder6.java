/*
 * Declares an empty final class with no fields or methods.
 */
package com.free.vpn.proxy.hotspot;

public final class EmptyHolder6 {}
