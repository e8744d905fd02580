package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.domain.feature.metric.binom.OrderPostBackWorker;

/**
 * Builds OrderPostBackWorker for Hilt's worker factory (provider 31 of the app component); the injected
 * arguments are read from the component's providers on each create call.
 */
public final class ScopedProviderFactoryF implements WorkerAssistedFactory<OrderPostBackWorker> {
    public final DependencyFactory dependencyFactory;

    public ScopedProviderFactoryF(DependencyFactory dependencyFactory) {
        this.dependencyFactory = dependencyFactory;
    }

    @Override
    public final OrderPostBackWorker create(Context context, WorkerParameters workerParameters) {
        AppComponent component = this.dependencyFactory.getComponent();
        return new OrderPostBackWorker(context, workerParameters,
                (AppSettings) component.appSettings.get(), (PaymentApi) component.paymentApi.get());
    }
}
