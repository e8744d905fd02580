/*
 * RxJava consumer that sends each emitted value, with the stored EventPack, to one of four
 * MetricEventSender handlers chosen by kind.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.functions.Consumer;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final EventPack target;

    public DispatchConsumer(EventPack eventPack, int i) {
        this.kind = i;
        this.target = eventPack;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MetricEventSender.handleError(this.target, (Throwable) obj);
                break;
            case 1:
                MetricEventSender.handleResult(this.target, (Integer) obj);
                break;
            case 2:
                MetricEventSender.handleFailure(this.target, (Throwable) obj);
                break;
            // Any kind other than 0, 1 or 2 lands here; only kind 1 expects an Integer, the others
            // cast to Throwable.
            default:
                MetricEventSender.handleException(this.target, (Throwable) obj);
                break;
        }
    }
}
