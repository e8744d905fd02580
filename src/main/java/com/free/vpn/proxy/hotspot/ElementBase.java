/*
 * Empty abstract base class that declares no state or behavior.
 */
package com.free.vpn.proxy.hotspot;

public abstract class ElementBase {
}
