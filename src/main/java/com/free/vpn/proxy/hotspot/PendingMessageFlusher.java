/*
 * Handles a batch of received messages for one socket session. Each string or byte array is
 * launched as a session task on the session's callbacks, and other objects are skipped. The
 * session is then marked not busy, and the oldest pending request, if any, is processed.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

// Dispatches received text and binary messages, then starts the next queued request
public final class PendingMessageFlusher {
    public final SocketSession client;

    public PendingMessageFlusher(SocketSession client) {
        this.client = client;
    }

    public final void dispatchMessages(Object[] messages) {
        SocketSession client = this.client;
        for (Object message : messages) {
            if (message instanceof String) {
                SessionCallbacks callbacks = client.callbacks;
                TaskLauncher.launch(new SessionTask(callbacks, (String) message, null, 5));
            } else if (message instanceof byte[]) {
                SessionCallbacks callbacks = client.callbacks;
                TaskLauncher.launch(new SessionTask(callbacks, (byte[]) message, null, 6));
            }
        }
        // busy is cleared before the queue is checked, so the next waiting request starts; only
        // one request is taken per call.
        client.busy = false;
        ArrayList pending = client.pendingRequests;
        if (!pending.isEmpty() && !client.busy) {
            client.process((PendingRequest) pending.remove(0));
        }
    }
}
