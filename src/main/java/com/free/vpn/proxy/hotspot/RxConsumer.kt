package com.free.vpn.proxy.hotspot

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Hands a Kotlin function to RxJava as a Consumer (subscribe, doOn...) or a Function (map,
 * flatMap). Every call site number (the second argument) runs the wrapped function alike.
 */
class RxConsumer(private val function: (Any?) -> Any?, val callSite: Int) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(value: Any?) {
        function(value)
    }

    override fun apply(value: Any): Any? = function(value)
}
