/*
 * Handles a wheel error by stopping the spin and clearing the loading message. Any kind other than
 * 0 also clears gainedSpinItem, and the error itself is never inspected.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.wheel.WheelFragmentVM

class WheelErrorHandler(
    private val viewModel: WheelFragmentVM,
    private val kind: Int,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (kind) {
            0 -> viewModel.updateState { copy(isSpinning = false, loadingMessage = null) }
            else -> viewModel.updateState { copy(isSpinning = false, loadingMessage = null, gainedSpinItem = null) }
        }
    }
}
