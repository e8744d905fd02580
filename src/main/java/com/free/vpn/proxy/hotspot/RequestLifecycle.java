/*
 * Static lifecycle hooks that take a Coil RequestDelegate. All four bodies are empty, so each call
 * has no effect.
 */
package com.free.vpn.proxy.hotspot;

import coil.request.RequestDelegate;

public abstract class RequestLifecycle {

    public static void start(RequestDelegate requestDelegate) {
    }

    public static void restart(RequestDelegate requestDelegate) {
    }

    public static void complete(RequestDelegate requestDelegate) {
    }

    public static void dispose(RequestDelegate requestDelegate) {
    }
}
