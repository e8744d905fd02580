/*
 * Creates a SubscriptionRegisterWorker from the context and parameters the caller provides,
 * filling in two dependencies taken from a DependencyFactory's component.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.domain.account.SubscriptionRegisterWorker;
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionRegisterWorker_AssistedFactory;

public final class SubscriptionRegisterWorkerFactory implements SubscriptionRegisterWorker_AssistedFactory {

    public final DependencyFactory component;

    public SubscriptionRegisterWorkerFactory(DependencyFactory component) {
        this.component = component;
    }

    @Override
    public final SubscriptionRegisterWorker create(Context context, WorkerParameters workerParams) {
        // Each call builds a new worker and fetches appSettings and settingsStore afresh from
        // component.getComponent(), casting each result to its expected type.
        return new SubscriptionRegisterWorker(context, workerParams,
                (AppSettings) component.getComponent().appSettings.get(),
                (SettingsStore) component.getComponent().settingsStore.get());
    }
}
