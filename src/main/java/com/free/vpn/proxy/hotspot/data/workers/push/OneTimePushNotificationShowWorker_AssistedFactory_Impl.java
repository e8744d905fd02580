package com.free.vpn.proxy.hotspot.data.workers.push;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.DelegateFactory;
import com.free.vpn.proxy.hotspot.InstanceProvider;
import com.free.vpn.proxy.hotspot.Provider3;

public final class OneTimePushNotificationShowWorker_AssistedFactory_Impl implements OneTimePushNotificationShowWorker_AssistedFactory {
  private DelegateFactory delegateFactory;

  public OneTimePushNotificationShowWorker_AssistedFactory_Impl(DelegateFactory delegateFactory) {
  }

  // Creation through this factory is not available; it always fails.
  @Override
  public OneTimePushNotificationShowWorker create(Context appContext, WorkerParameters workerParams) {
    throw null;
  }

  /**
   * Builds a new factory around the given DelegateFactory on every call and returns it wrapped by
   * InstanceProvider.create as a Provider3.
   */
  public static Provider3 create(DelegateFactory delegateFactory) {
    return InstanceProvider.create(new OneTimePushNotificationShowWorker_AssistedFactory_Impl(delegateFactory));
  }
}
