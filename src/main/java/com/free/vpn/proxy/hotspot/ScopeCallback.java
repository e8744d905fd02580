/*
 * Callback whose constructor ignores the view-model argument and whose accept does nothing; d
 * replaces field r of the given object with a new LazyResolveContext while holding that object's
 * lock o.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.BaseViewModel;

public final class ScopeCallback implements CompletableBinding, io.sentry.util.a, io.sentry.v1 {
    public ScopeCallback(BaseViewModel viewModel) {
    }

    @Override
    public void accept(Object obj) {
    }

    @Override
    public void d(io.sentry.u1 resettable) {
        synchronized (resettable.o) {
            resettable.r = new LazyResolveContext(13);
        }
    }
}
