/*
 * Passes each upstream event straight to a downstream Observer while holding two disposables. One
 * is the upstream disposable received in onSubscribe; the other is kept in the AtomicReference
 * this class extends. dispose releases both, but isDisposed consults only the second.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Observer;
import java.util.concurrent.atomic.AtomicReference;

public final class ObserverWrapper extends AtomicReference<DisposableResource> implements Observer, DisposableResource {
    public final Observer downstream;
    public final AtomicReference<DisposableResource> upstreamRef = new AtomicReference<>();

    public ObserverWrapper(Observer downstream) {
        this.downstream = downstream;
    }

    @Override // com.free.vpn.proxy.hotspot.Observer
    public final void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override // com.free.vpn.proxy.hotspot.DisposableResource
    public final void dispose() {
        DisposalUtils.dispose(this.upstreamRef);
        DisposalUtils.dispose(this);
    }

    @Override // com.free.vpn.proxy.hotspot.DisposableResource
    public final boolean isDisposed() {
        return DisposalUtils.isDisposed((DisposableResource) get());
    }

    @Override // com.free.vpn.proxy.hotspot.Observer
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override // com.free.vpn.proxy.hotspot.Observer
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override // com.free.vpn.proxy.hotspot.Observer
    public final void onSubscribe(DisposableResource disposable) {
        // The upstream disposable is stored through DisposalUtils.setOnce and is not forwarded;
        // downstream.onSubscribe is never called from this class.
        DisposalUtils.setOnce(this.upstreamRef, disposable);
    }
}
