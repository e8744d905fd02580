/*
 * Adapts a SubscriptionRegisterWorkerFactory to SubscriptionRegisterWorker_AssistedFactory,
 * passing each create(context, parameters) call straight to the delegate. The static create wraps
 * an adapter around a given delegate in a Provider for use by the dependency graph.
 */
package com.free.vpn.proxy.hotspot.domain.account;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import com.free.vpn.proxy.hotspot.SubscriptionRegisterWorkerFactory;

public final class SubscriptionRegisterWorker_AssistedFactory_Impl implements SubscriptionRegisterWorker_AssistedFactory {
    private SubscriptionRegisterWorkerFactory delegateFactory;

    public SubscriptionRegisterWorker_AssistedFactory_Impl(SubscriptionRegisterWorkerFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public SubscriptionRegisterWorker create(Context context, WorkerParameters parameters) {
        // Nothing is checked or stored here; the runtime context and parameters go to the delegate
        // as they are.
        return this.delegateFactory.create(context, parameters);
    }

    /**
     * Each call creates a fresh instance and wraps it with InstanceFactory.create.
     */
    public static Provider create(SubscriptionRegisterWorkerFactory delegateFactory) {
        return InstanceFactory.create(new SubscriptionRegisterWorker_AssistedFactory_Impl(delegateFactory));
    }
}
