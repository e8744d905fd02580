/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.free.vpn.proxy.hotspot;

public final class EmptyHolder2 {}
