package com.free.vpn.proxy.hotspot

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava schedulers the app subscribes its background requests on. */
object AppSchedulers {
    @JvmField val io: Scheduler = Schedulers.io()
}
