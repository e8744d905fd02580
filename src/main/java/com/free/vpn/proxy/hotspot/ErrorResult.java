package com.free.vpn.proxy.hotspot;

/** A request that was answered with an error text. */
public final class ErrorResult extends CallResult {
    public final String text;

    public ErrorResult(String text) {
        this.text = text;
    }

    @Override
    public String message() {
        return text;
    }
}
