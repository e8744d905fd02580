/*
 * Builds BinomInstallPostbackWorker instances by combining runtime values with injected ones. The
 * runtime values are a Context and WorkerParameters. The injected ones are AppSettings and
 * PaymentApi, taken from two untyped Providers. get fetches both dependencies and casts them, then
 * hands everything to newInstance. newInstance can also be called directly with ready values,
 * bypassing the providers.
 */
package com.free.vpn.proxy.hotspot.domain.feature.metric.binom;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.AppSettings;
import com.free.vpn.proxy.hotspot.PaymentApi;
import dagger.internal.Provider;

public final class BinomInstallPostbackWorker_Factory {
    private final Provider remoteRepositoryProvider;
    private final Provider settingsProvider;

    /**
     * Settings come first and the remote repository second. Both are Provider, so swapping them
     * still compiles but fails with ClassCastException in get.
     */
    public BinomInstallPostbackWorker_Factory(Provider settingsProvider, Provider remoteRepositoryProvider) {
        this.settingsProvider = settingsProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
    }

    public static BinomInstallPostbackWorker_Factory create(Provider settingsProvider, Provider remoteRepositoryProvider) {
        return new BinomInstallPostbackWorker_Factory(settingsProvider, remoteRepositoryProvider);
    }

    public static BinomInstallPostbackWorker newInstance(Context context, WorkerParameters parameters, AppSettings settings, PaymentApi remoteRepository) {
        // The worker's constructor takes the context and parameters first, then settings and then
        // the remote repository.
        return new BinomInstallPostbackWorker(context, parameters, settings, remoteRepository);
    }

    public BinomInstallPostbackWorker get(Context context, WorkerParameters parameters) {
        // Each call asks both providers again, so whether workers share the same AppSettings and
        // PaymentApi depends on the providers' scope.
        return newInstance(context, parameters, (AppSettings) this.settingsProvider.get(), (PaymentApi) this.remoteRepositoryProvider.get());
    }
}
