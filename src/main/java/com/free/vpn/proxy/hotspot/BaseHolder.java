/*
 * An empty abstract base class that declares no members.
 */
package com.free.vpn.proxy.hotspot;

public abstract class BaseHolder {
}
