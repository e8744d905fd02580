package com.free.vpn.proxy.hotspot.app;

import android.app.Application;
import android.content.Context;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository;
import com.free.vpn.proxy.hotspot.AnalyticsDao;
import com.free.vpn.proxy.hotspot.AppComponentManager;
import com.free.vpn.proxy.hotspot.AppComponentSupplier;
import com.free.vpn.proxy.hotspot.AppSettingRepository;
import com.free.vpn.proxy.hotspot.AppSingletonComponent;
import com.free.vpn.proxy.hotspot.BillingManager;
import com.free.vpn.proxy.hotspot.CachingProvider;
import com.free.vpn.proxy.hotspot.CollectionChecks;
import com.free.vpn.proxy.hotspot.ComponentHolder;
import com.free.vpn.proxy.hotspot.ConfigLoader;
import com.free.vpn.proxy.hotspot.ConnectionProvider;
import com.free.vpn.proxy.hotspot.InstanceProvider;
import com.free.vpn.proxy.hotspot.LazyValue;
import com.free.vpn.proxy.hotspot.NullChecks;
import com.free.vpn.proxy.hotspot.OrderDao;
import com.free.vpn.proxy.hotspot.PandaAppInjector;
import com.free.vpn.proxy.hotspot.ProviderMapBuilder;
import com.free.vpn.proxy.hotspot.SandboxIpCheckUseCase;
import com.free.vpn.proxy.hotspot.ServersSyncInteractor;
import com.free.vpn.proxy.hotspot.SettingsStore;
import com.free.vpn.proxy.hotspot.SupportProvider;

import java.util.Objects;

/**
 * Base application that resolves the singleton component and injects PandaApp's fields exactly
 * once, before Application.onCreate runs.
 */
public abstract class Hilt_PandaApp extends Application implements ComponentHolder {
    private final AppComponentManager componentManager = new AppComponentManager(new AppComponentSupplier(this));
    private boolean injected = false;

    public final AppComponentManager componentManager() {
        return this.componentManager;
    }

    public void hiltInternalInject() {
        // The flag makes repeat calls no-ops, so each field below is assigned at most once per
        // application instance.
        if (!this.injected) {
            this.injected = true;
            AppSingletonComponent singletonComponent = (AppSingletonComponent) ((PandaAppInjector) generatedComponent());
            // The subclass must be PandaApp; any other subclass fails this cast with
            // ClassCastException before any field is set.
            PandaApp pandaApp = (PandaApp) this;
            // The expected size of 10 equals the number of worker entries put below.
            CollectionChecks.checkNonNegative(10, "expectedSize");
            ProviderMapBuilder workerFactories = new ProviderMapBuilder(10);
            // Keys are fully qualified worker class names, so moving or renaming a worker class
            // leaves its old key here and its provider unreachable under the new name.
            workerFactories.put("com.free.vpn.proxy.hotspot.domain.feature.metric.binom.BinomInstallPostbackWorker", singletonComponent.binomInstallPostbackWorkerProvider);
            workerFactories.put("com.free.vpn.proxy.hotspot.data.workers.ConfigSyncWorker", singletonComponent.configSyncWorkerProvider);
            workerFactories.put("com.free.vpn.proxy.hotspot.data.workers.push.OneTimePushNotificationShowWorker", singletonComponent.oneTimePushNotificationShowWorkerProvider);
            workerFactories.put("com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker", singletonComponent.orderCheckerWorkerProvider);
            workerFactories.put("com.free.vpn.proxy.hotspot.domain.feature.metric.binom.OrderPostBackWorker", singletonComponent.orderPostBackWorkerProvider);
            workerFactories.put("com.free.vpn.proxy.hotspot.data.workers.PushConfigSyncWorker", singletonComponent.pushConfigSyncWorkerProvider);
            workerFactories.put("com.free.vpn.proxy.hotspot.data.workers.ServersSyncWorker", singletonComponent.serversSyncWorkerProvider);
            workerFactories.put("com.free.vpn.proxy.hotspot.domain.account.SubscriptionCheckWorker", singletonComponent.subscriptionCheckWorkerProvider);
            workerFactories.put("com.free.vpn.proxy.hotspot.domain.account.SubscriptionRegisterWorker", singletonComponent.subscriptionRegisterWorkerProvider);
            workerFactories.put("com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker", singletonComponent.updateSyncWorkerProvider);
            // Only the finished map reaches the library factory; entries put after build() would
            // not be seen.
            pandaApp.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories.build());
            pandaApp.ordersDao = (OrderDao) singletonComponent.ordersDaoProvider.get();
            pandaApp.serversSyncInteractor = (ServersSyncInteractor) singletonComponent.serversSyncInteractorProvider.get();
            pandaApp.configLoader = (ConfigLoader) singletonComponent.configLoaderProvider.get();
            pandaApp.appSettingRepository = (AppSettingRepository) singletonComponent.appSettingRepositoryProvider.get();
            pandaApp.settingsStore = (SettingsStore) singletonComponent.settingsStoreProvider.get();
            pandaApp.connectionProvider = (ConnectionProvider) singletonComponent.connectionProviderProvider.get();
            Context context = singletonComponent.applicationContextModule.applicationContext;
            // The application context is checked before RemoteRepository receives it.
            NullChecks.checkNotNull(context);
            // SettingsStore is fetched from its provider a second time rather than reusing the
            // field assigned above.
            SettingsStore settingsStore = (SettingsStore) singletonComponent.settingsStoreProvider.get();
            // RemoteRepository is constructed directly, not taken from a provider, so this field
            // holds its own instance.
            pandaApp.remoteRepository = new RemoteRepository(context, settingsStore);
            pandaApp.supportProvider = (SupportProvider) singletonComponent.supportProviderProvider.get();
            pandaApp.analyticsDao = (AnalyticsDao) singletonComponent.analyticsDaoProvider.get();
            pandaApp.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
            pandaApp.countryRepository = singletonComponent.countryRepository();
            // Also built directly, from the current AppSettingRepository provider value.
            pandaApp.sandboxIPCheckUseCase = new SandboxIpCheckUseCase((AppSettingRepository) singletonComponent.appSettingRepositoryProvider.get());
            InstanceProvider socketHandlerProvider = singletonComponent.socketHandlerProvider;
            Object uninitialized = CachingProvider.UNINITIALIZED;
            // Reuses the provider when it is already lazy, otherwise wraps it in a caching one.
            pandaApp.socketHandler = socketHandlerProvider instanceof LazyValue ? (LazyValue) socketHandlerProvider : new CachingProvider(Objects.requireNonNull(socketHandlerProvider));
        }
    }

    @Override // com.free.vpn.proxy.hotspot.ComponentHolder
    public final Object generatedComponent() {
        // Delegates to the component manager, which owns creation of the component.
        return ((AppComponentManager) componentManager()).generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // Injection comes before super.onCreate, so fields are already set when the platform's
        // onCreate work and any subclass code after its super call run.
        hiltInternalInject();
        super.onCreate();
    }
}
