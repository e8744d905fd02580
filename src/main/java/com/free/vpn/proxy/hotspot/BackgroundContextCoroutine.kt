/*
 * Runs a BackgroundContextTask built from the stored context on the Default dispatcher and returns
 * the task's result.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackgroundContextCoroutine(
    private val context: Context,
) {
    suspend fun invoke(): Any? =
        withContext(Dispatchers.Default, BackgroundContextTask(context, null))
}
