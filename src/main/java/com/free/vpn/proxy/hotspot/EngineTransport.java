/*
 * Base for engine.io client transports: subclasses supply connect, disconnect and send for packet
 * arrays, while the constructor fixes the connection settings from a ClientConfig. Only agent,
 * cookieHeader and opened stay writable after construction, and errors are reported as "error"
 * events through emitError.
 */
package com.free.vpn.proxy.hotspot;

import io.socket.engineio.client.EngineIOException;

import java.util.Map;

import okhttp3.Call;
import okhttp3.WebSocket;

public abstract class EngineTransport extends BaseTransport {
    public final Call.Factory callFactory;
    public ConnectionAgent agent;
    public String cookieHeader;
    public final Map extraHeaders;
    public final String hostname;
    public boolean opened;
    public final String path;
    public final int port;
    public final String query;
    public final boolean secure;
    public final boolean timestampRequests;
    public final WebSocket.Factory webSocketFactory;

    public abstract void connect();

    public abstract void disconnect();

    public abstract void send(KeyValuePair[] packets);

    /**
     * Reads each setting once, so later changes to the ClientConfig fields do not reach this
     * transport; extraHeaders holds the same map reference as the config.
     */
    public EngineTransport(ClientConfig clientConfig) {
        this.hostname = clientConfig.username;
        this.path = clientConfig.baseUrl;
        this.port = clientConfig.timeoutMillis;
        this.secure = clientConfig.retryOnFailure;
        this.extraHeaders = clientConfig.headers;
        this.query = clientConfig.password;
        this.timestampRequests = clientConfig.cacheEnabled;
        this.webSocketFactory = clientConfig.webSocketFactory;
        this.callFactory = clientConfig.callFactory;
    }

    public final void emitError(String message, Exception cause) {
        dispatch("error", new EngineIOException(message, cause));
    }
}
