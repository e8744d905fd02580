/*
 * Fills the application's dependency fields from the app-wide component when the application
 * starts. The component manager gets the component from a supplier bound to this application, and
 * hiltInternalInject copies each dependency into fields of the PandaApp subclass. Ten worker
 * factories go into a name-keyed map that becomes the app's WorkerFactory, so WorkManager can
 * build those workers with their dependencies. onCreate injects before the platform's onCreate
 * runs, and a flag makes a second injection a no-op. Every field is written through a cast to
 * PandaApp, so any other subclass fails with ClassCastException.
 */
package com.free.vpn.proxy.hotspot.app;

import android.app.Application;
import android.content.Context;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository;
import com.free.vpn.proxy.hotspot.AnalyticsDao;
import com.free.vpn.proxy.hotspot.AppComponent;
import com.free.vpn.proxy.hotspot.AppComponentSupplier;
import com.free.vpn.proxy.hotspot.AppSettings;
import com.free.vpn.proxy.hotspot.BillingManager;
import com.free.vpn.proxy.hotspot.ConfigLoader;
import com.free.vpn.proxy.hotspot.ConnectionProvider;
import com.free.vpn.proxy.hotspot.OrderDao;
import com.free.vpn.proxy.hotspot.SandboxChecker;
import com.free.vpn.proxy.hotspot.ServersSyncInteractor;
import com.free.vpn.proxy.hotspot.SettingsStore;
import com.free.vpn.proxy.hotspot.SupportProvider;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

public abstract class Hilt_PandaApp extends Application implements GeneratedComponentManager<Object> {
    /**
     * Holds the one manager for this application; it creates the component through the supplier
     * the first time it is asked and returns that same component afterwards.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppComponentSupplier(this));
    /**
     * Set to true before any field is written, so a second call returns at once, even one
     * re-entered from inside the injection.
     */
    private boolean injected = false;

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    /**
     * Resolves every dependency once and assigns it to PandaApp, so each field keeps the instance
     * its provider returned at this moment.
     */
    public void hiltInternalInject() {
        if (!this.injected) {
            this.injected = true;
            // The cast relies on the supplier handing back an AppComponent; any other type throws
            // ClassCastException here.
            AppComponent singletonComponent = (AppComponent) generatedComponent();
            PandaApp pandaApp = (PandaApp) this;
            // The capacity of 10 matches the ten entries below. Keys are fully qualified worker
            // class names, the names WorkManager passes when it asks for a worker, so a new worker
            // needs an entry here with its exact class name or it cannot be built with injected
            // dependencies.
            MapBuilder workerFactories = MapBuilder.newMapBuilder(10);
            workerFactories.put("com.free.vpn.proxy.hotspot.domain.feature.metric.binom.BinomInstallPostbackWorker", singletonComponent.binomInstallPostbackWorker);
            workerFactories.put("com.free.vpn.proxy.hotspot.data.workers.ConfigSyncWorker", singletonComponent.configSyncWorker);
            workerFactories.put("com.free.vpn.proxy.hotspot.data.workers.push.OneTimePushNotificationShowWorker", singletonComponent.oneTimePushNotificationShowWorker);
            workerFactories.put("com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker", singletonComponent.orderCheckerWorker);
            workerFactories.put("com.free.vpn.proxy.hotspot.domain.feature.metric.binom.OrderPostBackWorker", singletonComponent.orderPostBackWorker);
            workerFactories.put("com.free.vpn.proxy.hotspot.data.workers.PushConfigSyncWorker", singletonComponent.pushConfigSyncWorker);
            workerFactories.put("com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker", singletonComponent.serversSyncWorker);
            workerFactories.put("com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker", singletonComponent.subscriptionCheckWorker);
            workerFactories.put("com.free.vpn.proxy.hotspot.domain.account.SubscriptionRegisterWorker", singletonComponent.subscriptionRegisterWorker);
            workerFactories.put("com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker", singletonComponent.updateSyncWorker);
            // Wraps the finished map in the WorkerFactory, which looks up each requested worker
            // class name in the map.
            pandaApp.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories.build());
            pandaApp.ordersDao = (OrderDao) singletonComponent.ordersDao.get();
            pandaApp.serversSyncInteractor = (ServersSyncInteractor) singletonComponent.serversSyncInteractor.get();
            pandaApp.configLoader = (ConfigLoader) singletonComponent.configLoader.get();
            pandaApp.appSettingRepository = (AppSettings) singletonComponent.appSettings.get();
            pandaApp.settingsStore = (SettingsStore) singletonComponent.settingsStore.get();
            pandaApp.connectionProvider = (ConnectionProvider) singletonComponent.vpnConnectionProvider.get();
            // RemoteRepository is not taken from a provider but built here from the module's
            // context and a SettingsStore.
            Context context = singletonComponent.appModule.context;
            // Throws NullPointerException if the module was given no context, before a repository
            // is built around it.
            Preconditions.checkNotNullFromProvides(context);
            // A second get on the same provider. Whether it returns the instance already stored in
            // settingsStore depends on how that provider is scoped.
            SettingsStore settingsStore = (SettingsStore) singletonComponent.settingsStore.get();
            pandaApp.remoteRepository = new RemoteRepository(context, settingsStore);
            pandaApp.supportProvider = (SupportProvider) singletonComponent.supportProvider.get();
            pandaApp.analyticsDao = (AnalyticsDao) singletonComponent.analyticsDao.get();
            pandaApp.billingManager = (BillingManager) singletonComponent.billingManager.get();
            // Comes from a component method, not a provider field like the other dependencies.
            pandaApp.countryRepository = singletonComponent.countryRepository();
            // Also built directly, from the current AppSettings provider value.
            pandaApp.sandboxIPCheckUseCase = new SandboxChecker((AppSettings) singletonComponent.appSettings.get());
            // Reuses the provider when it is already lazy, otherwise wraps it in a caching one.
            pandaApp.socketHandler = DoubleCheck.lazy((dagger.internal.Provider) singletonComponent.socketHandler);
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Delegates to the manager, so repeated calls return the same component.
        return componentManager().generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // Injection runs before super.onCreate, so the fields are set before the platform's
        // start-up continues.
        hiltInternalInject();
        super.onCreate();
    }
}
