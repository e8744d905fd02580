/*
 * Declares start and stop callbacks for implementers to receive.
 */
package com.free.vpn.proxy.hotspot;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();
}
