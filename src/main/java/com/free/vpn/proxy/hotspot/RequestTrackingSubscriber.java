/*
 * Emission path for a create-style emitter. A value is forwarded only while the outstanding
 * request count held in this atomic long is above zero, and each forwarded value lowers that count
 * by one through RequestHelper.produced.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.exceptions.MissingBackpressureException;

public abstract class RequestTrackingSubscriber extends BaseSubscriber {
    @Override
    public final void onNext(Object obj) {
        if (isCancelled()) {
            return;
        }
        if (obj == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        // With no requests left, the subclass's mode decides; modes other than 0 fail the stream
        // with MissingBackpressureException.
        if (get() != 0L) {
            downstream.onNext(obj);
            RequestHelper.produced(this, 1L);
        } else {
            // Relies on every subclass being a CreateEmitter.
            CreateEmitter createEmitter = (CreateEmitter) this;
            switch (createEmitter.mode) {
                case 0:
                    // Mode 0 silently drops the value.
                    break;
                default:
                    createEmitter.onError(new MissingBackpressureException("create: could not emit value due to lack of requests"));
                    break;
            }
        }
    }

    protected RequestTrackingSubscriber() {
        super(null);
    }
}
