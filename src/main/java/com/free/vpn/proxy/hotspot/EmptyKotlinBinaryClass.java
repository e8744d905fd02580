/*
 * Final KotlinBinaryClass subtype that declares no members of its own.
 */
package com.free.vpn.proxy.hotspot;

public final class EmptyKotlinBinaryClass extends KotlinBinaryClass {
}
