package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The block that loads every remote config into the stores; [completion] is unused (always null). */
@Suppress("UNUSED_PARAMETER")
fun ConfigsLoadBlock(loader: ConfigInitializer, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    loader.loadConfigs()
}
