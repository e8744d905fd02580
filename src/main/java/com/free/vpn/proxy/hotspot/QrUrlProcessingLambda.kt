/*
 * A one-argument function that, for kinds 0 and 1, passes a QR URL with the stored order,
 * processing entity and callback to a QrProcessingProvider's launchQrScreen. For any other kind it
 * takes a TypeRefiner, runs descriptor checks and returns null.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import kotlin.jvm.internal.Lambda

class QrUrlProcessingLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Both branches make the same call, so kinds 0 and 1 behave alike. first through fourth must
     * match the cast types, or a ClassCastException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    fun launchQrScreen(qrUrl: String) = when (this.kind) {
        // The callback type accepts any callback signature expected by launchQrScreen
        0 -> (first as QrProcessingProvider).launchQrScreen(
            second as Order,
            third as ProcessingEntity,
            qrUrl,
            fourth as Function3<Any?, Any?, Any?, Nothing>
        )
        else -> (first as QrProcessingProvider).launchQrScreen(
            second as Order,
            third as ProcessingEntity,
            qrUrl,
            fourth as Function3<Any?, Any?, Any?, Nothing>
        )
    }

    override fun invoke(it: Any?): Any? {
        when (this.kind) {
            0, 1 -> return launchQrScreen(it as String)
            else -> {
                // When the descriptor is non-null and has a classId, the refiner is cast to
                // DefaultTypeRefiner, which throws for any other type; the result is null either
                // way.
                val refiner = it as TypeRefiner
                val descriptor = first as ClassDescriptorInfo?
                if (descriptor != null) {
                    val classId = DescriptorUtil.classIdOf(descriptor)
                    if (classId != null) {
                        refiner as DefaultTypeRefiner
                    }
                }
                return null
            }
        }
    }
}
