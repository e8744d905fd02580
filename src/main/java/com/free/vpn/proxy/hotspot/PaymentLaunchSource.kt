/*
 * Rx Single source that starts a payment flow for an order and logs each step as a metric. Mode 0
 * opens the QR link through an immediate flow launcher. Any other mode passes a launch DTO to a
 * trampoline launcher chosen by processing type and pay method. In both paths the launcher gets a
 * PayReturnCallback holding the emitter, so success must come through that callback. Here the
 * emitter only ever receives errors.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.exceptions.ProcessingFailedException
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.qr.ProcessingLaunchDTO
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.atomic.AtomicLong

class PaymentLaunchSource(
    private val entity: ProcessingEntity,
    private val order: Order,
    private val request: ProxyPayCreateRequest,
    private val qrLink: String?,
    private val startTime: AtomicLong,
    private val host: ProxyPayProcessingProvider,
    val mode: Int
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (mode) {
            0 -> subscribeAlipayDeepLink(emitter)
            else -> subscribeQrCode(emitter)
        }
    }

    private fun subscribeAlipayDeepLink(emitter: SingleEmitter<Any>) {
        try {
            MetricManager.trackProcessingDataEvent(
                "AlipayDeepLinkLaunch",
                entity,
                order,
                ColorResolver.toLogString(request, true, 6),
                qrLink ?: "null",
                time = System.currentTimeMillis() - startTime.get()
            )
            // A null link is logged and turned into a ProcessingFailedException with code 0 before
            // any launcher is looked up. The return keeps the launch from running.
            if (qrLink == null) {
                MetricManager.trackProcessingDataEvent(
                    "AlipayDeepLinkLaunchError",
                    entity,
                    order,
                    ColorResolver.toLogString(request, true, 6),
                    "QR Url is null!",
                    time = System.currentTimeMillis() - startTime.get()
                )
                emitter.onError(ProcessingFailedException(host.processing, 0, "QR Url is null!"))
                return
            }

            // The trailing 0 is passed to PayReturnCallback as this path's mode. The launcher
            // found for the processing type is then called at once with the link.
            host.registry.retrieveImmediateFlowLauncher(
                entity.processingType,
                PayReturnCallback(entity, order, request, qrLink, startTime, emitter, host, 0)
            )(qrLink)
        } catch (e: Exception) {
            // An exception from the metric call, the registry lookup or the launch ends up here,
            // where it is printed, logged as a metric and used to fail the Single.
            reportAlipayError(emitter, e)
        }
    }

    private fun reportAlipayError(emitter: SingleEmitter<Any>, e: Exception) {
        e.printStackTrace()
        MetricManager.trackProcessingDataEvent(
            "AlipayDeepLinkLaunchError",
            entity,
            order,
            ColorResolver.toLogString(request, true, 6),
            BooleanUtils.describeError(e),
            time = System.currentTimeMillis() - startTime.get()
        )
        emitter.onError(e)
    }

    private fun subscribeQrCode(emitter: SingleEmitter<Any>) {
        try {
            // qrLink may be null on this path. It is forwarded unchanged to the metric, and to the
            // launch DTO as empty text.
            MetricManager.trackProcessingDataEvent(
                "QrCodeShowActivityLaunch",
                entity,
                order,
                ColorResolver.toLogString(request, true, 6),
                qrLink,
                time = System.currentTimeMillis() - startTime.get()
            )
            // Follows the same pattern as mode 0, but with callback mode 1 and a launcher keyed by
            // both processing type and pay method.
            host.registry.retrieveTrampolineFlowLauncher(
                entity.processingType,
                entity.payMethod,
                PayReturnCallback(entity, order, request, qrLink, startTime, emitter, host, 1)
            )(ProcessingLaunchDTO(order, entity, qrLink.orEmpty()))
        } catch (e: Exception) {
            AppLogger.logError(e)
            // Unlike the mode 0 error path, this one logs qrLink as its own argument next to the
            // error description.
            MetricManager.trackProcessingDataEvent(
                "QrCodeShowActivityLaunchError",
                entity,
                order,
                ColorResolver.toLogString(request, true, 6),
                qrLink,
                BooleanUtils.describeError(e),
                time = System.currentTimeMillis() - startTime.get()
            )
            emitter.onError(e)
        }
    }
}
