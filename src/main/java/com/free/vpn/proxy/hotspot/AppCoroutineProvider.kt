/*
 * Wraps a context with a coroutine scope whose launched work runs on the IO dispatcher.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class AppCoroutineProvider(override val context: Context) : MigrationManager {
    val scope = CoroutineScope(Dispatchers.IO + Job())
}
