package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker;

/**
 * Builds SubscriptionCheckWorker for Hilt's worker factory (provider 42 of the app component); the injected
 * arguments are read from the component's providers on each create call.
 */
public final class ScopedProviderFactoryI implements WorkerAssistedFactory<SubscriptionCheckWorker> {
    public final DependencyFactory dependencyFactory;

    public ScopedProviderFactoryI(DependencyFactory dependencyFactory) {
        this.dependencyFactory = dependencyFactory;
    }

    @Override
    public final SubscriptionCheckWorker create(Context context, WorkerParameters workerParameters) {
        AppComponent component = this.dependencyFactory.getComponent();
        return new SubscriptionCheckWorker(context, workerParameters,
                (SubscriptionChecker) component.subscriptionChecker.get());
    }
}
