package com.free.vpn.proxy.hotspot

import io.reactivex.SingleSource

/** RxJava's SingleSource under the name the retry pipelines and payment lambdas return. */
typealias h74 = SingleSource<*>
