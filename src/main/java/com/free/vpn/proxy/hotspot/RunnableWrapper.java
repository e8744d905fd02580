/*
 * Adapts a plain Runnable to RunnableTask by running it on run.
 */
package com.free.vpn.proxy.hotspot;

public final class RunnableWrapper extends RunnableTask {

    public final Runnable action;

    public RunnableWrapper(Runnable action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.run();
    }
}
