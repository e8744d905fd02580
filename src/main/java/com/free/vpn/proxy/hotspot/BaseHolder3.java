/*
 * Empty abstract base type that declares no members.
 */
package com.free.vpn.proxy.hotspot;

public abstract class BaseHolder3 {
}
