package com.free.vpn.proxy.hotspot;

/**
 * Single-method callback interface receiving an untyped result object.
 */
public interface ResultCallback {
    void onResult(Object obj);
}
