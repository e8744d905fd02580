/*
 * Mutable settings for an HTTP client: base URL, OkHttp call and WebSocket factories, retry and
 * timeout limits, caching, credentials and extra headers.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.WebSocket;

public class ClientConfig {
    public String baseUrl;
    public WebSocket.Factory webSocketFactory;
    public Call.Factory callFactory;
    /**
     * Both limits start at -1 rather than 0; the other fields start at null or false.
     */
    public int maxRetries = -1;
    public int timeoutMillis = -1;
    public boolean cacheEnabled;
    public boolean retryOnFailure;
    public String username;
    public String password;
    public HashMap headers;
}
