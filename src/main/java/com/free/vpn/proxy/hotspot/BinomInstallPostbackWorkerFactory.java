package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.domain.feature.metric.binom.BinomInstallPostbackWorker;

/**
 * Builds BinomInstallPostbackWorker for Hilt's worker factory (provider 0 of the app component); the injected
 * arguments are read from the component's providers on each create call.
 */
public final class BinomInstallPostbackWorkerFactory implements WorkerAssistedFactory<BinomInstallPostbackWorker> {
    public final DependencyFactory dependencyFactory;

    public BinomInstallPostbackWorkerFactory(DependencyFactory dependencyFactory) {
        this.dependencyFactory = dependencyFactory;
    }

    @Override
    public final BinomInstallPostbackWorker create(Context context, WorkerParameters workerParameters) {
        AppComponent component = this.dependencyFactory.getComponent();
        return new BinomInstallPostbackWorker(context, workerParameters,
                (AppSettings) component.appSettings.get(), (PaymentApi) component.paymentApi.get());
    }
}
