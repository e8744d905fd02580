package com.free.vpn.proxy.hotspot;

/** The error a MessageWrapper carries: its code and text. */
public final class ErrorStatus {
    public final int code;
    public final String text;
    public final int kind;

    public ErrorStatus(int code, String text, int kind) {
        this.code = code;
        this.text = text;
        this.kind = kind;
    }
}
