/*
 * One Completable type whose subscription behaviour is chosen by kind. f casts source and argument
 * to the types that kind needs and wraps the downstream observer before handing it to source.
 * Kinds 0 to 2 pass the observer to a Completable source. Any other kind treats source as a Single
 * and argument as a Function.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.CompletableSource;
import io.reactivex.CompletableObserver;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public final class CompletableWrapper extends Completable {

    /**
     * Selects the branch in f. source and argument must have the matching types, or the casts fail
     * at subscription time.
     */
    public final int kind;
    public final Object source;
    public final Object argument;

    public CompletableWrapper(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void f(CompletableObserver x) {
        final int kind = this.kind;
        final Object argument = this.argument;
        final Object source = this.source;
        switch (kind) {
            case 0:
                ((Completable) (CompletableSource) source).e(new ConcatCompletionObserver(0, x, (CompletableSource) argument));
                return;
            case 1:
                ((Completable) (CompletableSource) source).e(new ActionCompletionObserver(x, (Action) argument));
                return;
            case 2:
                ((Completable) (CompletableSource) source).e(new ForwardingCompletionObserver(this, x, 1));
                return;
            default:
                // The downstream observer gets onSubscribe with this wrapper before the Single is
                // given it. That way it holds a disposable before any signal can arrive.
                SingleFlatMapObserver observer = new SingleFlatMapObserver(x, (Function) argument);
                x.onSubscribe(observer);
                ((Single) ((DeepLinkResult) source)).j(observer);
                return;
        }
    }
}
