/*
 * A Single that hands its subscription, chosen by mode, to one of RxJava's internal Single
 * operators over the same source and mapper. The choice is made anew at each subscribe, so every
 * subscriber gets its own operator instance.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

public final class SingleFlatMap2 extends Single {

    public final int mode;
    public final SingleSource source;
    public final Function mapper;

    public SingleFlatMap2(SingleSource source, Function mapper, final int mode) {
        this.mode = mode;
        this.source = source;
        this.mapper = mapper;
    }

    // Mode 0 flat-maps each value into the Single the mapper returns, any other mode maps the value.
    @Override
    protected final void subscribeActual(SingleObserver observer) {
        if (mode == 0) {
            new SingleFlatMap(source, mapper).subscribe(observer);
        } else {
            // Mode 1 and every other nonzero value take this branch alike.
            new SingleMap(source, mapper).subscribe(observer);
        }
    }
}
