/*
 * Launches pTimeOutBlock in the receiving scope and returns the resulting Job.
 */
package com.free.vpn.proxy.hotspot.data.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal val SendBatchTimeOutJobBlock: CoroutineScope.() -> Job =
    { launch { pTimeOutBlock() } }
