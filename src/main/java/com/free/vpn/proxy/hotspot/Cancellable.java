/*
 * Extends Stateful with a single query reporting whether cancellation has happened.
 */
package com.free.vpn.proxy.hotspot;

public interface Cancellable extends Stateful {
    boolean isCancelled();
}
