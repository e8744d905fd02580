/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.free.vpn.proxy.hotspot;

public final class ProxyConfigStub {
}
