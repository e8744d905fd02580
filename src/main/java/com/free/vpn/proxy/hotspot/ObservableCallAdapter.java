/*
 * Adapts a call into an RxJava stream chosen by flags: the call is wrapped in an
 * OnSubscribeExecCall, optionally wrapped again as limited or batched, and then returned as is or
 * converted to a single, completable, body-only or result stream. Flags are checked in a fixed
 * order, so when several are set the earliest one wins.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public final class ObservableCallAdapter implements Resolvable {
    public final Type responseType;
    public final boolean isLimited;
    public final boolean isBatched;
    public final boolean isSingle;
    public final boolean isResponse;
    public final boolean isBodyOnly;
    public final boolean isResultAdapter;

    public ObservableCallAdapter(
            Type responseType,
            boolean isLimited,
            boolean isBatched,
            boolean isSingle,
            boolean isResponse,
            boolean isBodyOnly,
            boolean isResultAdapter) {
        this.responseType = responseType;
        this.isLimited = isLimited;
        this.isBatched = isBatched;
        this.isSingle = isSingle;
        this.isResponse = isResponse;
        this.isBodyOnly = isBodyOnly;
        this.isResultAdapter = isResultAdapter;
    }

    @Override
    public final Type getResponseType() {
        return responseType;
    }

    @Override
    public final Object adapt(Task2 call) {
        OnSubscribeExecCall observable = new OnSubscribeExecCall(call, 2);
        Observable source = observable;
        // isLimited takes precedence: with both flags true only the wrapper built with 3 is
        // applied.
        if (isLimited) {
            source = new TypedObservable(observable, 3);
        } else if (isBatched) {
            source = new TypedObservable(observable, 2);
        }

        // Returns at once, so the response, body-only and result flags are ignored whenever
        // isSingle is set.
        if (isSingle) {
            return source.g(1);
        }
        // Checked in the order isResponse, isBodyOnly, isResultAdapter; with none set, the
        // possibly wrapped source is returned.
        if (isResponse) {
            return new CompletableStream(0, source, null);
        } else if (isBodyOnly) {
            return new BodyOnlyStream(source);
        } else if (isResultAdapter) {
            return new ResultStream(source);
        } else {
            return source;
        }
    }
}
