/*
 * Looks up a cached session by the slot's key id and wraps it in a SessionHandle, returning null
 * when the cache has no entry.
 */
package com.free.vpn.proxy.hotspot;

public final class SessionProvider {
    public final SessionSlot holder;

    public SessionProvider(SessionSlot holder) {
        this.holder = holder;
    }

    public final SessionHandle getSession() {
        CachedSession session;
        SessionSlot holder = this.holder;
        SessionCache cache = (SessionCache) holder.cache;
        // prepare(true) and lookup run under the cache's lock, so other code synchronized on the
        // same cache cannot run between them.
        synchronized (cache) {
            holder.prepare(true);
            session = cache.lookup(((SessionKey) holder.keySource).id);
        }
        if (session != null) {
            return new SessionHandle(session);
        }
        return null;
    }
}
