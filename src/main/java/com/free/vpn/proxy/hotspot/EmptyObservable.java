/*
 * Observable that emits no items: each subscriber gets a no-op disposable and is then completed at
 * once, and as a scalar source it yields null.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Observer;
import io.reactivex.Observable;

public final class EmptyObservable extends Observable implements ScalarValueSource {
    public static final EmptyObservable INSTANCE = new EmptyObservable();

    @Override // com.free.vpn.proxy.hotspot.ScalarValueSource
    public final Object call() {
        return null;
    }

    @Override // io.reactivex.Observable
    public final void subscribeActual(Observer observer) {
        // onSubscribe must come before onComplete, as the Observer contract requires.
        observer.onSubscribe(NoOpDisposable.INSTANCE);
        observer.onComplete();
    }
}
