/*
 * When run, posts a new TaskDispatcher to TaskScheduler carrying this runnable and a code chosen
 * by kind. Kind 0 passes 20, and every other kind passes 21.
 */
package com.free.vpn.proxy.hotspot;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final DispatchData data;

    public DispatchRunnable(DispatchData data, int i) {
        this.kind = i;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskScheduler.post(new TaskDispatcher(this, 20));
                return;
            default:
                TaskScheduler.post(new TaskDispatcher(this, 21));
                return;
        }
    }
}
