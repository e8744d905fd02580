package com.free.vpn.proxy.hotspot;

/** The outcome of a request that MessageWrapper.fromResult turns into a message. */
public abstract class CallResult {
    public abstract String message();
}
