package com.free.vpn.proxy.hotspot

import java.util.concurrent.Executor

/**
 * The settings database's query executor: runs each query on the calling thread, so reads of the
 * settings are synchronous (the database also allows main-thread queries). [id] is the number the
 * factory gives it.
 */
class QueryExecutor(val id: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
