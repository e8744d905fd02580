package com.free.vpn.proxy.hotspot;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.free.vpn.proxy.hotspot.SingleObserver;

import java.util.concurrent.Callable;

public final class CallableSingle extends Single {
  public final CompletionSource source;

  public final Callable callable;

  public final Object value;

  @Override
  public final void subscribeActual(SingleObserver s) {
    // Subscribes through the source cast to Completable; any other CompletionSource type fails the
    // cast here.
    ValueHolder onSubscribe = new ValueHolder(this, s);
    ((Completable) this.source).subscribe(onSubscribe);
  }

  public CallableSingle(CompletionSource source, Object value) {
    this.source = source;
    this.value = value;
    // The only constructor, so callable is never set.
    this.callable = null;
  }
}
