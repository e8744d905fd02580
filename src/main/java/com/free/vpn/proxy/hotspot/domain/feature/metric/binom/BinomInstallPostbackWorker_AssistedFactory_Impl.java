/*
 * Implements BinomInstallPostbackWorker_AssistedFactory by delegating each create(context,
 * parameters) call to BinomInstallPostbackWorker_Factory.get. That get supplies the settings and
 * remote dependencies from its providers. The static create wraps an adapter in a Provider for the
 * dependency graph.
 */
package com.free.vpn.proxy.hotspot.domain.feature.metric.binom;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class BinomInstallPostbackWorker_AssistedFactory_Impl implements BinomInstallPostbackWorker_AssistedFactory {
    private final BinomInstallPostbackWorker_Factory delegateFactory;

    public BinomInstallPostbackWorker_AssistedFactory_Impl(BinomInstallPostbackWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public BinomInstallPostbackWorker create(Context context, WorkerParameters parameters) {
        // Only the runtime values are passed; the delegate's get fetches the injected dependencies
        // itself.
        return this.delegateFactory.get(context, parameters);
    }

    /**
     * A new instance is created per call and wrapped by InstanceFactory.create.
     */
    public static Provider create(BinomInstallPostbackWorker_Factory delegateFactory) {
        return InstanceFactory.create(new BinomInstallPostbackWorker_AssistedFactory_Impl(delegateFactory));
    }
}
