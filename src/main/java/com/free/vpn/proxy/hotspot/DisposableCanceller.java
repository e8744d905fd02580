package com.free.vpn.proxy.hotspot;

/**
 * Wraps a {@link CancellableCall} and implements the {@link Disposable} interface.
 */
public final class DisposableCanceller implements Disposable {

  public final CancellableCall upstream;
  public volatile boolean disposed;

  public DisposableCanceller(CancellableCall upstream) {
    this.upstream = upstream;
  }

  @Override
  public void dispose() {
    // The flag is set before cancel runs, so isDisposed is already true during cancellation.
    // Repeated calls cancel again.
    disposed = true;
    upstream.cancel();
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }
}
