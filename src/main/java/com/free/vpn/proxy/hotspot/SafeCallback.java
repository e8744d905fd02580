/*
 * Wraps a ServiceCallback; when no callback is set or the cancelled flag is true, a success is
 * only logged as a warning and an error is logged instead of delivered.
 */
package com.free.vpn.proxy.hotspot;

/**
 * Forwards results to the wrapped callback unless it is missing or cancelled.
 */
public final class SafeCallback extends ServiceCallback {
    public final ServiceCallback callback;
    /**
     * Starts false; once set true, both result methods only log.
     */
    public boolean cancelled;

    public SafeCallback(ServiceCallback callback) {
        this.callback = callback;
        this.cancelled = false;
    }

    @Override
    public final void onSuccess(Object object) {
        if (cancelled || callback == null) {
            Logger3.warn("SafeZendeskCallback", "Operation was a success but callback is null or was cancelled");
        } else {
            callback.onSuccess(object);
        }
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        if (cancelled || callback == null) {
            Logger3.error("SafeZendeskCallback", errorInfo);
        } else {
            callback.onError(errorInfo);
        }
    }
}
