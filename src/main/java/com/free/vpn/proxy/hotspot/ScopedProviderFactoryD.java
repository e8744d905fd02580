package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.data.workers.push.OneTimePushNotificationShowWorker;

/**
 * Builds OneTimePushNotificationShowWorker for Hilt's worker factory (provider 17 of the app component); the injected
 * arguments are read from the component's providers on each create call.
 */
public final class ScopedProviderFactoryD implements WorkerAssistedFactory<OneTimePushNotificationShowWorker> {
    public final DependencyFactory dependencyFactory;

    public ScopedProviderFactoryD(DependencyFactory dependencyFactory) {
        this.dependencyFactory = dependencyFactory;
    }

    @Override
    public final OneTimePushNotificationShowWorker create(Context context, WorkerParameters workerParameters) {
        AppComponent component = this.dependencyFactory.getComponent();
        return new OneTimePushNotificationShowWorker(context, workerParameters,
                (PushConfigRepository) component.pushSettings.get(),
                (PushNotificationManager) component.notificationChannelsSetup.get(),
                (PushMessageFactory) component.pushMessageEligibilityChecker.get());
    }
}
