package com.free.vpn.proxy.hotspot.domain.account;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.InstanceProvider;
import com.free.vpn.proxy.hotspot.Provider3;
import com.free.vpn.proxy.hotspot.SubscriptionCheckWorkerFactory;

/**
 * Assisted factory for SubscriptionCheckWorker. Context and WorkerParameters arrive at call time
 * rather than through injection.
 */
public final class SubscriptionCheckWorker_AssistedFactory_Impl implements SubscriptionCheckWorker_AssistedFactory {
    private SubscriptionCheckWorkerFactory delegateFactory;

    public SubscriptionCheckWorker_AssistedFactory_Impl(SubscriptionCheckWorkerFactory delegateFactory) {
    }

    @Override
    public SubscriptionCheckWorker create(Context context, WorkerParameters parameters) {
        // Always fails with a NullPointerException
        throw null;
    }

    /**
     * Builds one new instance per call and hands it to InstanceProvider.singleton.
     */
    public static Provider3 create(SubscriptionCheckWorkerFactory delegateFactory) {
        return InstanceProvider.singleton(new SubscriptionCheckWorker_AssistedFactory_Impl(delegateFactory));
    }
}
