/*
 * Declares an empty public class with only the implicit default constructor.
 */
package com.free.vpn.proxy.hotspot;

public class Placeholder3 {
}
