/*
 * Exposes a CancelableCall as a DisposableResource: disposing cancels the call, and the resource
 * counts as disposed exactly when the call reports it is cancelled.
 */
package com.free.vpn.proxy.hotspot;

public final class CancellableDisposable implements DisposableResource {
    public final CancelableCall job;

    public CancellableDisposable(CancelableCall job) {
        this.job = job;
    }

    @Override // com.free.vpn.proxy.hotspot.DisposableResource
    public final void dispose() {
        this.job.cancel();
    }

    @Override // com.free.vpn.proxy.hotspot.DisposableResource
    public final boolean isDisposed() {
        return this.job.isCanceled();
    }
}
