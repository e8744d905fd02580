/*
 * Interface that adds a single shared CallbackDefaults constant, DEFAULT, to ResponseMarker.
 */
package com.free.vpn.proxy.hotspot;

public interface SignUpCallbackHolder extends ResponseMarker {
    CallbackDefaults DEFAULT = new CallbackDefaults();
}
