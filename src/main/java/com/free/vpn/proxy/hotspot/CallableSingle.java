package com.free.vpn.proxy.hotspot;

import io.reactivex.SingleObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class CallableSingle extends Single {
  public final CompletableSource source;

  public final Callable callable;

  public final Object value;

  @Override
  public final void subscribeActual(SingleObserver s) {
    // Subscribes through the source cast to Completable; any other CompletableSource type fails the
    // cast here.
    ValueHolder onSubscribe = new ValueHolder(this, s);
    ((Completable) this.source).subscribe(onSubscribe);
  }

  public CallableSingle(CompletableSource source, Object value) {
    this.source = source;
    this.value = value;
    // The only constructor, so callable is never set.
    this.callable = null;
  }
}
