/*
 * Abstract base for connected, failed and suspended connection events. Each instance builds, at
 * construction, a ConnectionCallbackBridge over itself wrapped in a FrameworkConnectionCallback,
 * and can hold an internal callback that is set later.
 */
package com.free.vpn.proxy.hotspot;

public abstract class ConnectionCallbacks {
    /**
     * Null until setInternalConnectionCallback is called.
     */
    InternalConnectionCallback mConnectionCallbackInternal;
    final Object mConnectionCallbackObj;

    public ConnectionCallbacks() {
        ConnectionCallbackBridge bridge = new ConnectionCallbackBridge(this);
        this.mConnectionCallbackObj = new FrameworkConnectionCallback(bridge);
    }

    public void setInternalConnectionCallback(InternalConnectionCallback internalConnectionCallback) {
        this.mConnectionCallbackInternal = internalConnectionCallback;
    }

    public abstract void onConnected();

    public abstract void onConnectionFailed();

    public abstract void onConnectionSuspended();
}
