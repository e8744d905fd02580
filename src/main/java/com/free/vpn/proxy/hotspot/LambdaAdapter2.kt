package com.free.vpn.proxy.hotspot

import io.reactivex.SingleTransformer
import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedCreateOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * One object serves as RxJava Consumer, SingleTransformer and Function. kind chooses where the
 * handler is routed, so a kind must match the interface the object is used through.
 */
class LambdaAdapter2(
    @JvmField
    val handler: (Any?) -> Any?,
    @JvmField
    val kind: Int
) : Consumer<Any?>, SingleTransformer<Any?, Any?>, Function<Any?, Any?> {
    /**
     * kind is ignored here. The handler's result must be a SingleSource or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(single: Single<Any?>): SingleSource<Any?> {
        return handler.invoke(single) as SingleSource<Any?>
    }

    /**
     * Every kind hands the value to the handler; kinds 0 to 6 are the handlers PandaApp passes for
     * its domain and init results, the others any other consumer.
     */
    override fun accept(p0: Any?) {
        handler.invoke(p0)
    }

    /**
     * Kinds 0 to 26 call the handler and cast its result to the type that kind expects; a
     * mismatched kind throws ClassCastException. Kind 27, kind 28 and anything above are the
     * handlers OrderCheckerWorker passes for its work results.
     */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            2 -> handler.invoke(p0) as UnifiedCreateOrderResponse
            3, 12, 17, 23 -> handler.invoke(p0) as UnifiedPayStatusResponse
            16, 21 -> handler.invoke(p0)
            in 0..26 -> handler.invoke(p0) as SingleSource<*>
            else -> handler.invoke(p0)
        }
    }
}
