/*
 * Adapts a ContinuationCallback into an RxJava Consumer, forwarding each item.
 */
package com.free.vpn.proxy.hotspot

import io.reactivex.functions.Consumer

class LambdaConsumer(val function: ContinuationCallback) : Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
