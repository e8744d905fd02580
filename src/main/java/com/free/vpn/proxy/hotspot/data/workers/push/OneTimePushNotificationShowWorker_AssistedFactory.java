package com.free.vpn.proxy.hotspot.data.workers.push;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Lets Hilt's worker factory build OneTimePushNotificationShowWorker from a runtime Context and WorkerParameters.
 */
public interface OneTimePushNotificationShowWorker_AssistedFactory extends WorkerAssistedFactory<OneTimePushNotificationShowWorker> {
}
