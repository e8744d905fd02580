/*
 * Disposable whose destroy cancels the wrapped Timer; the kind value and owner reference are
 * stored, but both switch branches take the same cancel step.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Timer;

public final class TimerDisposable implements Disposable {
    public final int kind;
    public final Timer timer;
    public final Object owner;

    public TimerDisposable(Object owner, Timer timer, int i) {
        this.kind = i;
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public final void destroy() {
        switch (this.kind) {
            case 0:
                this.timer.cancel();
                break;
            default:
                this.timer.cancel();
                break;
        }
    }
}
