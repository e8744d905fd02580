/*
 * Builds OrderPostBackWorker instances from a runtime Context and WorkerParameters together with
 * AppSettings and PaymentApi. Those two dependencies are held as untyped Providers. get reads both
 * providers and casts their results, then calls newInstance. newInstance accepts already-resolved
 * values and calls the worker's constructor directly, skipping the providers.
 */
package com.free.vpn.proxy.hotspot.domain.feature.metric.binom;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.AppSettings;
import com.free.vpn.proxy.hotspot.PaymentApi;
import dagger.internal.Provider;

public final class OrderPostBackWorker_Factory {
    /**
     * Supplies the PaymentApi passed to each worker; it is untyped, so the cast in get enforces
     * the type.
     */
    private final Provider mRemoteRepositoryProvider;
    private final Provider settingRepositoryProvider;

    /**
     * The settings provider comes first and the remote provider second. Both share the type
     * Provider, so a swap compiles but the casts in get throw ClassCastException.
     */
    public OrderPostBackWorker_Factory(Provider settingRepositoryProvider, Provider mRemoteRepositoryProvider) {
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.mRemoteRepositoryProvider = mRemoteRepositoryProvider;
    }

    public static OrderPostBackWorker_Factory create(Provider settingRepositoryProvider, Provider mRemoteRepositoryProvider) {
        return new OrderPostBackWorker_Factory(settingRepositoryProvider, mRemoteRepositoryProvider);
    }

    public static OrderPostBackWorker newInstance(Context context, WorkerParameters parameters, AppSettings settingRepository, PaymentApi mRemoteRepository) {
        // The argument order matches the worker's constructor: context, parameters, settings, then
        // the remote repository.
        return new OrderPostBackWorker(context, parameters, settingRepository, mRemoteRepository);
    }

    public OrderPostBackWorker get(Context context, WorkerParameters parameters) {
        // Both providers are queried on every call, so whether workers share dependency instances
        // depends on the providers' scope.
        return newInstance(context, parameters, (AppSettings) this.settingRepositoryProvider.get(), (PaymentApi) this.mRemoteRepositoryProvider.get());
    }
}
