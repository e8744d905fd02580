package com.free.vpn.proxy.hotspot.domain.account;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.InstanceProvider;
import com.free.vpn.proxy.hotspot.Provider3;
import com.free.vpn.proxy.hotspot.SubscriptionRegisterWorkerFactory2;

/**
 * Assisted factory for SubscriptionRegisterWorker. Context and WorkerParameters are supplied when
 * the worker is requested.
 */
public final class SubscriptionRegisterWorker_AssistedFactory_Impl implements SubscriptionRegisterWorker_AssistedFactory {
    private SubscriptionRegisterWorkerFactory2 delegateFactory;

    public SubscriptionRegisterWorker_AssistedFactory_Impl(SubscriptionRegisterWorkerFactory2 delegateFactory) {
    }

    @Override
    public SubscriptionRegisterWorker create(Context context, WorkerParameters parameters) {
        // Always fails with a NullPointerException
        throw null;
    }

    /**
     * Each call creates a fresh instance and wraps it with InstanceProvider.singleton.
     */
    public static Provider3 create(SubscriptionRegisterWorkerFactory2 delegateFactory) {
        return InstanceProvider.singleton(new SubscriptionRegisterWorker_AssistedFactory_Impl(delegateFactory));
    }
}
