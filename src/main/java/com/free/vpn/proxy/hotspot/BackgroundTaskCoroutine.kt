/*
 * Runs ContextBackgroundWork for the given context on the Default dispatcher and returns whatever
 * it produces.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun backgroundTask(context: Context): Any? {
    return withContext(Dispatchers.Default, ContextBackgroundWork(context, null))
}
