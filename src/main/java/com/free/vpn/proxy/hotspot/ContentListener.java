/*
 * Declares a single no-argument callback, run, for implementations to supply.
 */
package com.free.vpn.proxy.hotspot;

public interface ContentListener {
    void run();
}
