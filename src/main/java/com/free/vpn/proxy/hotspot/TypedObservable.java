/*
 * Wraps a source observable and, when an observer arrives through e, picks one of four observer
 * wrappers by the fixed type and passes it to the source's d.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Observer;

public final class TypedObservable extends io.reactivex.Observable {
    public final int type;
    public final io.reactivex.Observable source;

    public TypedObservable(CallSourceObservable source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void e(Observer observer) {
        int i = this.type;
        io.reactivex.Observable observable = this.source;
        // Types 0 and 2 wrap with HttpResultObserver using argument 0 and 1, type 1 uses
        // FlaggedObserver with 0, and any other value uses FlaggedObserver with 1.
        switch (i) {
            case 0:
                observable.d(new HttpResultObserver(observer, 0));
                return;
            case 1:
                observable.d(new FlaggedObserver(observer, 0));
                return;
            case 2:
                observable.d(new HttpResultObserver(observer, 1));
                return;
            default:
                observable.d(new FlaggedObserver(observer, 1));
        }
    }
}
