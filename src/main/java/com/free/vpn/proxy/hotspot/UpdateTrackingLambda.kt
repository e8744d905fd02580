/*
 * Serves as a callback that reports update-file download success or failure to Tracker with the
 * elapsed time, or else builds a new TrialState from a stored DailyMode. The result field holds
 * the UpdateConfig or DailyMode chosen at construction. The invoke argument is the Throwable or
 * TrialState supplied by the caller.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.UpdateEvent
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.ig.analytics.sdk.Tracker

// kind 0: download success, 1: download error, otherwise: trial state update.
class UpdateTrackingLambda private constructor(val startTime: Long, val result: Any?,
                           val kind: Int) : (Any?) -> Any? {

    constructor(startTime: Long, mode: DailyMode) : this(startTime, mode, 2)

    constructor(config: UpdateConfig, startTime: Long, kind: Int) : this(startTime, config, kind)

    override fun invoke(result: Any?): Any? {
        // Milliseconds since the startTime given at construction; a startTime of 1000 and a
        // current time of 3500 give 2500.
        val downloadTime = System.currentTimeMillis() - startTime
        return when (kind) {
            0 -> {
                Tracker.track(UpdateEvent("FILE_DOWNLOAD_SUCCESS", config = this.result as UpdateConfig, downloadTime = downloadTime))
                Unit
            }
            1 -> {
                Tracker.track(
                    UpdateEvent(
                        type = "FILE_DOWNLOAD_ERROR",
                        config = this.result as UpdateConfig,
                        downloadTime = downloadTime,
                        error = (result as Throwable).toErrorMessage())
                )
                Unit
            }
            else -> {
               TrialState.copyOf(result as TrialState, null, startTime,
                        this.result as DailyMode, System.currentTimeMillis(), 3)
            }
        }
    }
}
