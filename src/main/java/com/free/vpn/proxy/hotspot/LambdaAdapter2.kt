package com.free.vpn.proxy.hotspot

import io.reactivex.SingleTransformer
import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedCreateOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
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
) : Consumer<Any?>, SingleTransformer, Function<Any?, Any?> {
    /**
     * kind is ignored here. The handler's result must be a SingleSource or the cast throws.
     */
    override fun transform(single: Single<*>): SingleSource {
        return VpnUtils.invokeWithSingle(
            handler,
            "\$tmp0",
            single,
            "p0",
            single
        ) as SingleSource
    }

    /**
     * Kinds 0 to 6 pass the value and handler to a PandaApp routine. Any other kind calls the
     * handler directly.
     */
    override fun accept(p0: Any) {
        when (kind) {
            0 -> PandaApp.PandaApp_Handledomainsresult_Domainresponse(p0, handler)
            1 -> PandaApp.Handledomainsresult_Domainresponse2(p0, handler)
            2 -> PandaApp.PandaApp_Handledomainsresult_ParsingdomainsC2(p0, handler)
            3 -> PandaApp.Handledomainsresult_Parsingdomains(p0, handler)
            4 -> PandaApp.PandaApp_Handledomainsresult_ParsingdomainsC(p0, handler)
            5 -> PandaApp.Handledomainsresult_ParsingdomainsC(p0, handler)
            6 -> PandaApp.PandaApp_Processinitresult_C(p0, handler)
            else -> handler.invoke(p0)
        }
    }

    /**
     * Kinds 0 to 26 call the handler and cast its result to the type that kind expects; a
     * mismatched kind throws ClassCastException. Kind 27, kind 28 and anything above go to
     * OrderCheckerWorker.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            0 -> handler.invoke(p0) as SingleSource
            1 -> handler.invoke(p0) as SingleSource
            2 -> handler.invoke(p0) as UnifiedCreateOrderResponse
            3 -> handler.invoke(p0) as UnifiedPayStatusResponse
            4 -> handler.invoke(p0) as SingleSource
            5 -> handler.invoke(p0) as SingleSource
            6 -> handler.invoke(p0) as SingleSource
            7 -> handler.invoke(p0) as SingleSource
            8 -> handler.invoke(p0) as SingleSource
            9 -> handler.invoke(p0) as SingleSource
            10 -> handler.invoke(p0) as SingleSource
            11 -> handler.invoke(p0) as SingleSource
            12 -> handler.invoke(p0) as UnifiedPayStatusResponse
            13 -> handler.invoke(p0) as SingleSource
            14 -> handler.invoke(p0) as SingleSource
            15 -> handler.invoke(p0) as SingleSource
            16 -> handler.invoke(p0) as WorkInfoMapper
            17 -> handler.invoke(p0) as UnifiedPayStatusResponse
            18 -> handler.invoke(p0) as SingleSource
            19 -> handler.invoke(p0) as SingleSource
            20 -> handler.invoke(p0) as SingleSource
            21 -> handler.invoke(p0) as WorkInfoMapper
            22 -> handler.invoke(p0) as SingleSource
            23 -> handler.invoke(p0) as UnifiedPayStatusResponse
            24 -> handler.invoke(p0) as SingleSource
            25 -> handler.invoke(p0) as SingleSource
            26 -> handler.invoke(p0) as SingleSource
            27 -> OrderCheckerWorker.processWorkResult(p0, handler)
            28 -> OrderCheckerWorker.orderCheckerWorker_Processworkresult_Inforesult2(p0, handler)
            else -> OrderCheckerWorker.orderCheckerWorker_Processworkresult_Inforesult3(p0, handler)
        }
    }
}
