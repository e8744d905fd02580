/*
 * Declares releasing a resource and asking whether it has been released.
 */
package com.free.vpn.proxy.hotspot;

public interface Disposable {
    public abstract void dispose();
    public abstract boolean isDisposed();
}
