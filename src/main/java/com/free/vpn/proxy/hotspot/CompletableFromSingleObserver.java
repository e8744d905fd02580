/*
 * Adapts a Single's observer onto a Completable observer: subscription and errors pass straight
 * through, and the success value is dropped.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.SingleObserver;
import io.reactivex.CompletableObserver;

public final class CompletableFromSingleObserver implements SingleObserver
{

    public CompletableFromSingleObserver( CompletableObserver completionobserver )
    {
        downstream = completionobserver;
    }

    @Override
    public final void onError( Throwable throwable )
    {
        downstream.onError( throwable );
    }

    @Override
    public final void onSubscribe( Disposable disposable )
    {
        downstream.onSubscribe( disposable );
    }

    @Override
    public final void onSuccess( Object obj )
    {
        // Downstream learns only that the Single finished, never the value it produced.
        downstream.onComplete();
    }

    public final CompletableObserver downstream;
}
