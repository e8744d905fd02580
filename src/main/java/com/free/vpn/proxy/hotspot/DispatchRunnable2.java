/*
 * Deferred call on a LottieDrawable: when run, opType 0 sets the frame to arg, 1 sets the minimum
 * frame, and any other value sets the maximum frame.
 */
package com.free.vpn.proxy.hotspot;

public final class DispatchRunnable2 implements Runnable2 {

    public final int opType;
    public final LottieDrawable target;
    public final int arg;

    /**
     * Parameters come in the order target, arg, opType, unlike the field order.
     */
    public DispatchRunnable2(LottieDrawable target, int arg, int opType) {
        this.opType = opType;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.opType) {
            case 0:
                this.target.setFrame(this.arg);
                break;
            case 1:
                this.target.setMinFrame(this.arg);
                break;
            default:
                this.target.setMaxFrame(this.arg);
        }
    }

}
