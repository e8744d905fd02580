package com.free.vpn.proxy.hotspot.domain.feature.metric.binom;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.InstanceProvider;
import com.free.vpn.proxy.hotspot.Provider3;

/**
 * Forwards context and parameters unchanged to the delegate, which adds the injected dependencies.
 */
public final class BinomInstallPostbackWorker_AssistedFactory_Impl implements BinomInstallPostbackWorker_AssistedFactory {
    private final BinomInstallPostbackWorker_Factory delegateFactory;

    public BinomInstallPostbackWorker_AssistedFactory_Impl(BinomInstallPostbackWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public BinomInstallPostbackWorker create(Context context, WorkerParameters parameters) {
        return this.delegateFactory.get(context, parameters);
    }

    /**
     * A new instance is created per call and wrapped by InstanceProvider.singleton.
     */
    public static Provider3 create(BinomInstallPostbackWorker_Factory delegateFactory) {
        return InstanceProvider.singleton(new BinomInstallPostbackWorker_AssistedFactory_Impl(delegateFactory));
    }
}
