package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Hands a repository step (a Kotlin function) to RxJava as the Consumer (doOnSuccess) or Function
 * (retryWhen, flatMap) its chain needs. The call site number only tells the sites apart.
 */
internal class LambdaAdapter<T, R>(private val step: (T) -> R, val callSite: Int) : Consumer<T>, Function<T, R> {
    override fun accept(value: T) {
        step(value)
    }

    override fun apply(value: T & Any): R = step(value)
}
