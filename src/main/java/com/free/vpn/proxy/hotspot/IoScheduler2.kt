package com.free.vpn.proxy.hotspot

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava's IO scheduler under the names the app's workers and providers use. */
object IoScheduler2 {
    @JvmField val io: Scheduler = Schedulers.io()
    @JvmField val ioScheduler: Scheduler = io
    @JvmField val scheduler: Scheduler = io
}
