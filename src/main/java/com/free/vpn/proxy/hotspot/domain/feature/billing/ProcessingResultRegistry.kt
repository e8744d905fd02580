/*
 * Supplies launcher functions for a processing. The trampoline launcher is chosen by processing
 * and pay method and takes a ProcessingLaunchDTO. The immediate launcher takes a String. Both
 * report back through a Bundle callback.
 */
package com.free.vpn.proxy.hotspot.domain.feature.billing

import android.os.Bundle
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.qr.ProcessingLaunchDTO
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod

interface ProcessingResultRegistry {
    fun retrieveTrampolineFlowLauncher(
        type: Processing,
        method: PayMethod,
        resultCallback: (Bundle) -> Unit
    ): (ProcessingLaunchDTO) -> Unit

    fun retrieveImmediateFlowLauncher(
        type: Processing,
        resultCallback: (Bundle) -> Unit
    ): (String) -> Unit
}
