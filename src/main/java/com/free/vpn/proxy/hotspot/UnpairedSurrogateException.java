/*
 * Thrown with a message giving the surrogate's index and the input length, built by
 * TextFormatter.concatIntStringInt.
 */
package com.free.vpn.proxy.hotspot;

/**
 * An invalid surrogate was encountered.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int index, int length) {
        super(TextFormatter.concatIntStringInt(
            "Unpaired surrogate at index ", index, " of ", length));
    }
}
