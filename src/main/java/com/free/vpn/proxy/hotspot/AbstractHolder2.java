/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractHolder2 {
}
