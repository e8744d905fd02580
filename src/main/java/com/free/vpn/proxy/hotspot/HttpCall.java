/*
 * A cancellable, clonable HTTP call that runs synchronously through execute or asynchronously
 * through enqueue with a callback.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

import okhttp3.Request;

public interface HttpCall<T> extends Cloneable {
    void cancel();

    HttpCall clone();

    ApiResponse execute() throws IOException;

    void enqueue(HttpCallback callback);

    boolean isCanceled();

    Request request();
}
