package com.free.vpn.proxy.hotspot;

/** A request that got an answer: its result code (0 is success) and body. */
public final class ResponseResult extends CallResult {
    public final int code;
    public final String body;

    public ResponseResult(int code, String body) {
        this.code = code;
        this.body = body;
    }

    @Override
    public String message() {
        return body;
    }
}
