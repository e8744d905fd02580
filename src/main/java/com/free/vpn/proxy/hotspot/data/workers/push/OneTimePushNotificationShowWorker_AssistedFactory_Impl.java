/*
 * Adapts a ScopedProviderFactoryD to the OneTimePushNotificationShowWorker_AssistedFactory
 * interface. The instance create passes the app context and worker parameters to the held
 * delegate. The static create wraps a new adapter in a Provider through InstanceFactory.
 */
package com.free.vpn.proxy.hotspot.data.workers.push;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.ScopedProviderFactoryD;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class OneTimePushNotificationShowWorker_AssistedFactory_Impl implements OneTimePushNotificationShowWorker_AssistedFactory {
  /**
   * Set once in the constructor. Every create call goes through it.
   */
  private ScopedProviderFactoryD delegateFactory;

  public OneTimePushNotificationShowWorker_AssistedFactory_Impl(ScopedProviderFactoryD delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OneTimePushNotificationShowWorker create(Context appContext, WorkerParameters workerParams) {
    // Does nothing itself: each call returns what the delegate builds for these same two
    // arguments.
    return this.delegateFactory.create(appContext, workerParams);
  }

  /**
   * Builds a new factory around the given ScopedProviderFactoryD on every call and returns it wrapped by
   * InstanceFactory.create as a Provider.
   */
  public static Provider create(ScopedProviderFactoryD delegateFactory) {
    return InstanceFactory.create(new OneTimePushNotificationShowWorker_AssistedFactory_Impl(delegateFactory));
  }
}
