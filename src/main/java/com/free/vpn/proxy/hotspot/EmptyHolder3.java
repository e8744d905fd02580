/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.free.vpn.proxy.hotspot;

public final class EmptyHolder3 {
}
