/*
 * Three separate checks on an endpoint: allowed, blocked and preferred; implementations decide how
 * they relate.
 */
package com.free.vpn.proxy.hotspot;

public interface ItemFilter {
    boolean isAllowed(Disposable endpoint);

    boolean isBlocked(Disposable endpoint);

    boolean isPreferred(Disposable endpoint);
}
