/*
 * Adapts a ScopedProviderFactoryI to SubscriptionCheckWorker_AssistedFactory by forwarding each
 * create(context, parameters) call unchanged to the delegate. The static create wraps one such
 * adapter in a Provider so the dependency graph can hand it out.
 */
package com.free.vpn.proxy.hotspot.domain.account;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import com.free.vpn.proxy.hotspot.ScopedProviderFactoryI;

public final class SubscriptionCheckWorker_AssistedFactory_Impl implements SubscriptionCheckWorker_AssistedFactory {
    private ScopedProviderFactoryI delegateFactory;

    public SubscriptionCheckWorker_AssistedFactory_Impl(ScopedProviderFactoryI delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public SubscriptionCheckWorker create(Context context, WorkerParameters parameters) {
        // Context and WorkerParameters pass through as given; the delegate alone decides how the
        // worker is built.
        return this.delegateFactory.create(context, parameters);
    }

    /**
     * Builds one new instance per call and hands it to InstanceFactory.create.
     */
    public static Provider create(ScopedProviderFactoryI delegateFactory) {
        return InstanceFactory.create(new SubscriptionCheckWorker_AssistedFactory_Impl(delegateFactory));
    }
}
