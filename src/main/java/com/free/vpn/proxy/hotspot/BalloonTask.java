/*
 * Runnable that defers one of two Balloon calls, picked by the action code, so the call can be
 * posted to run later.
 */
package com.free.vpn.proxy.hotspot;

import com.skydoves.balloon.Balloon;

public final class BalloonTask implements Runnable {
    public final int action;
    public final Balloon balloon;

    public BalloonTask(Balloon balloon, int action) {
        this.action = action;
        this.balloon = balloon;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                Balloon.d(this.balloon);
                return;
            // Every action other than 0 lands here, not just 1.
            default:
                Balloon.g(this.balloon);
                return;
        }
    }
}
