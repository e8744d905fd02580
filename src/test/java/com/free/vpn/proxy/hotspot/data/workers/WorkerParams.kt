package com.free.vpn.proxy.hotspot.data.workers

import androidx.work.Data
import androidx.work.DefaultWorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import kotlinx.coroutines.Dispatchers
import java.util.UUID

/** The parameters WorkManager hands a worker, run on the calling thread (as ConfigSyncWorkerTest builds them). */
fun workerParams(input: Data = Data.EMPTY) = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
    { it.run() }, Dispatchers.IO, WorkManagerTaskExecutor { it.run() }, DefaultWorkerFactory,
    ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") })
