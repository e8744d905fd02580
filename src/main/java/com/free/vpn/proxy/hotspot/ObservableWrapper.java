/*
 * Wraps each incoming observer in a DelegatingObserver built with argument 0 and passes it to the
 * source's d method.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Observer;
import io.reactivex.Observable;

public final class ObservableWrapper extends SourceWrapper {


    protected ObservableWrapper() {
        super(null);
    }

    @Override
    public final void subscribeActual(Observer observer) {
        ((Observable) source).d(new DelegatingObserver(observer, 0));
    }
}
