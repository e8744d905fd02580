/*
 * A named action "update_connection_state" that carries one ConnectionState for its handlers.
 */
package com.free.vpn.proxy.hotspot;

public final class ConnectionStateEvent extends NamedAction {
    public final ConnectionState state;

    public ConnectionStateEvent(ConnectionState connectionState) {
        super("update_connection_state");
        this.state = connectionState;
    }
}
