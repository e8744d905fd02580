/*
 * Closeable wrapper whose close forwards to the wrapped cached session.
 */
package com.free.vpn.proxy.hotspot;

public final class SessionHandle implements CloseableHandle {
    public final CachedSession delegate;

    public SessionHandle(CachedSession cachedSession) {
        this.delegate = cachedSession;
    }

    @Override
    public final void close() {
        this.delegate.close();
    }
}
