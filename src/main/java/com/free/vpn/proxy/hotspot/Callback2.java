/*
 * Declares a single callback method with no arguments and no result.
 */
package com.free.vpn.proxy.hotspot;

public interface Callback2 {
    void call();
}
