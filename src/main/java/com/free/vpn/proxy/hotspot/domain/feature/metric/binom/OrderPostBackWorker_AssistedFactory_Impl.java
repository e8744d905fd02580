/*
 * Implements OrderPostBackWorker_AssistedFactory by passing each create(context, parameters) call
 * to OrderPostBackWorker_Factory.get, which adds the injected settings and remote dependencies.
 * The static create wraps a new adapter in a Provider for the dependency graph.
 */
package com.free.vpn.proxy.hotspot.domain.feature.metric.binom;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class OrderPostBackWorker_AssistedFactory_Impl implements OrderPostBackWorker_AssistedFactory {
    private final OrderPostBackWorker_Factory delegateFactory;

    public OrderPostBackWorker_AssistedFactory_Impl(OrderPostBackWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public OrderPostBackWorker create(Context context, WorkerParameters parameters) {
        // Only the runtime values are forwarded; get resolves the injected dependencies from its
        // own providers.
        return this.delegateFactory.get(context, parameters);
    }

    /**
     * Creates one new instance per call and wraps it with InstanceFactory.create.
     */
    public static Provider create(OrderPostBackWorker_Factory delegateFactory) {
        return InstanceFactory.create(new OrderPostBackWorker_AssistedFactory_Impl(delegateFactory));
    }
}
