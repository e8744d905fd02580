package com.free.vpn.proxy.hotspot;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public final class ConditionalSingle extends Single {

    public final int mode;
    public final SingleProvider source;
    public final Consumer consumer;

    public ConditionalSingle(SingleProvider source, Consumer consumer, final int mode) {
        this.mode = mode;
        this.source = source;
        this.consumer = consumer;
    }

    // Mode 1 wraps the observer together with the consumer; the other modes use the wrapper with a variant flag.
    @Override
    public final void k(SingleCallback observer) {
        final int i = mode;
        SingleProvider upstream = source;
        switch (i) {
            case 0:
                ((Single) upstream).j(new SingleObserverWrapper(this, observer, 0));
                return;
            case 1:
                ((Single) upstream).j(new ConsumingSingleCallback(observer, consumer));
                return;
            // Any mode other than 0 or 1 lands here, so every such mode behaves the same, using
            // variant flag 1.
            default:
                ((Single) upstream).j(new SingleObserverWrapper(this, observer, 1));
                return;
        }
    }
}
