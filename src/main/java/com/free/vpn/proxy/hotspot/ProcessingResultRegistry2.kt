/*
 * Turns a provider's launch request into a visible payment step. Each launcher returned here first
 * stores a wrapper of resultCallback in the manager, then opens the RCPay screen, the QR dialog or
 * the external pay launcher. The manager later calls that stored wrapper with the step's answer.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.qr.ProcessingLaunchDTO
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry

/**
 * Launches the payment screens for the providers through the manager's target fragment; the
 * screen's answer reaches resultCallback once, through the manager's pending callback.
 */
class ProcessingResultRegistry2(private val manager: ProcessingManagerImpl) : ProcessingResultRegistry {

    /**
     * The callback is stored before anything opens, so an answer from the opened step finds it in
     * place. An answer that is null or not a Bundle reaches resultCallback as Bundle.EMPTY.
     */
    override fun retrieveTrampolineFlowLauncher(
        type: Processing,
        method: PayMethod,
        resultCallback: (Bundle) -> Unit
    ): (ProcessingLaunchDTO) -> Unit = { dto ->
        manager.resultCallback = { answer -> resultCallback(answer as? Bundle ?: Bundle.EMPTY) }
        if (type == Processing.RCPay) {
            // RCPay gets its own destination, with the pay URL and with the order and processing
            // entity serialized to JSON as arguments.
            manager.fragment.navigateTo(
                OpenRcPayDirections(payUrl = dto.url, order = dto.order.toJson(), processing = dto.entity.toJson()),
                null
            )
        } else {
            // Every processing type other than RCPay shows the manager's QR dialog for the DTO.
            manager.showQrDialog(dto)
        }
    }

    /**
     * The callback is stored before requireNotNull runs, so if the manager has no external
     * launcher this throws IllegalArgumentException with the wrapper already in place.
     */
    override fun retrieveImmediateFlowLauncher(
        type: Processing,
        resultCallback: (Bundle) -> Unit
    ): (String) -> Unit = { url ->
        manager.resultCallback = { answer -> resultCallback(answer as? Bundle ?: Bundle.EMPTY) }
        requireNotNull(manager.externalPayLauncher).launch(url)
    }
}
