/*
 * Wraps a SocketEmitterListener and, whenever called, passes it a fixed reason string and ignores
 * its own arguments: kind 0 sends "transport closed", and any other kind sends "socket closed".
 */
package com.free.vpn.proxy.hotspot;

public final class CloseListener implements SocketEmitterListener {

    public final int kind;
    public final SocketEmitterListener listener;

    public CloseListener(SocketConnection source, int kind) {
        this.kind = kind;
        this.listener = source;
    }

    @Override
    public final void call(Object... args) {
        switch (kind) {
            case 0:
                listener.call("transport closed");
                return;
            default:
                listener.call("socket closed");
                return;
        }
    }
}
