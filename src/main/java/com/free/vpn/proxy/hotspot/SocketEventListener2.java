/*
 * Turns socket emitter callbacks into SocketEvent values. The kind number given at construction
 * decides which event each call passes, with the producer scope, to the repository's
 * launchEventSend. The callback arguments are never read.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.socket.SocketErrorType;
import com.free.vpn.proxy.hotspot.data.model.socket.SocketEvent;

import kotlinx.coroutines.channels.ProducerScope;

public final class SocketEventListener2 implements SocketEmitterListener {

    /**
     * Kinds 0 to 11 select specific events. Any other value, including a negative one, sends
     * Reconnected.
     */
    public final int kind;
    public final SocketRepository owner;
    public final ProducerScope scope;

    public SocketEventListener2(SocketRepository socketRepository, ProducerScope producerScope, int kind) {
        this.kind = kind;
        this.owner = socketRepository;
        this.scope = producerScope;
    }

    /**
     * Every call for a kind other than 0 passes an event, even when the same event was just
     * passed.
     */
    @Override
    public final void call(Object[] objArr) {
        switch (kind) {
            case 0:
                // Connected is passed only if the socket client reports connected at callback
                // time. Otherwise the callback does nothing.
                if (this.owner.socketClient.connected) {
                    this.owner.launchEventSend(this.scope, SocketEvent.Connected.INSTANCE);
                    return;
                }
                return;
            case 1:
                this.owner.launchEventSend(this.scope, SocketEvent.Billing.INSTANCE);
                return;
            case 2:
                this.owner.launchEventSend(this.scope, SocketEvent.User.INSTANCE);
                return;
            case 3:
                this.owner.launchEventSend(this.scope, SocketEvent.JoinPostback.INSTANCE);
                return;
            case 4:
                // Kinds 4 to 8 all send Failed and differ only in the error type: connection
                // error, timeout, socket error, reconnect error and reconnect failed.
                this.owner.launchEventSend(this.scope, new SocketEvent.Failed(SocketErrorType.CONNECTION_ERROR, null, 2, null));
                return;
            case 5:
                this.owner.launchEventSend(this.scope, new SocketEvent.Failed(SocketErrorType.TIMEOUT, null, 2, null));
                return;
            case 6:
                this.owner.launchEventSend(this.scope, new SocketEvent.Failed(SocketErrorType.SOCKET_ERROR, null, 2, null));
                return;
            case 7:
                this.owner.launchEventSend(this.scope, new SocketEvent.Failed(SocketErrorType.RECONNECT_ERROR, null, 2, null));
                return;
            case 8:
                this.owner.launchEventSend(this.scope, new SocketEvent.Failed(SocketErrorType.RECONNECT_FAILED, null, 2, null));
                return;
            case 9:
                this.owner.launchEventSend(this.scope, SocketEvent.Connecting.INSTANCE);
                return;
            case 10:
                this.owner.launchEventSend(this.scope, SocketEvent.Reconnecting.INSTANCE);
                return;
            case 11:
                this.owner.launchEventSend(this.scope, SocketEvent.Disconnected.INSTANCE);
                return;
            default:
                this.owner.launchEventSend(this.scope, SocketEvent.Reconnected.INSTANCE);
                return;
        }
    }
}
