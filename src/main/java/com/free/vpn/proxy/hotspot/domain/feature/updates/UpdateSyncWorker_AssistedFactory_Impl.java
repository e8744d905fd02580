/*
 * Supplies the update sync worker's assisted factory to the dependency graph by wrapping one
 * factory instance in a Provider3 through the static create.
 */
package com.free.vpn.proxy.hotspot.domain.feature.updates;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.free.vpn.proxy.hotspot.BaseHelper;
import com.free.vpn.proxy.hotspot.InstanceProvider;
import com.free.vpn.proxy.hotspot.Provider3;

public final class UpdateSyncWorker_AssistedFactory_Impl implements UpdateSyncWorker_AssistedFactory {
   private BaseHelper delegateFactory;

   public UpdateSyncWorker_AssistedFactory_Impl(BaseHelper delegateFactory) {
   }

   /**
    * Each call builds a fresh factory, so two providers made by separate calls never share an
    * instance.
    */
   public static Provider3 create(BaseHelper delegateFactory) {
      return InstanceProvider.provide(new UpdateSyncWorker_AssistedFactory_Impl(delegateFactory));
   }

   @Override
   public UpdateSyncWorker create(Context context, WorkerParameters parameters) {
      throw null;
   }
}
