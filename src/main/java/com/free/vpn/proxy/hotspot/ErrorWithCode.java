/*
 * BaseError subtype that carries one immutable integer code.
 */
package com.free.vpn.proxy.hotspot;

public final class ErrorWithCode extends BaseError {
    public final int code;

    public ErrorWithCode(int code) {
        this.code = code;
    }
}
