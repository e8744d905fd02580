package com.free.vpn.proxy.hotspot

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/** A stream of flags; throttle lets through the first flag of each time unit. */
class BooleanSubject {
    private val subject: PublishSubject<Boolean> = PublishSubject.create()

    fun throttle(unit: TimeUnit): Observable<Boolean> = subject.throttleFirst(1, unit)
}
