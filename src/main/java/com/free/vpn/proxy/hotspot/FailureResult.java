package com.free.vpn.proxy.hotspot;

/** A request that failed with an exception. */
public final class FailureResult extends CallResult {
    public final Throwable error;

    public FailureResult(Throwable error) {
        this.error = error;
    }

    @Override
    public String message() {
        return String.valueOf(error.getMessage());
    }
}
