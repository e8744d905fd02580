package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.MainVM

/** Bound reference to [MainVM.skipTutorial] (mode 0) or [MainVM.nextStep] (any other mode). */
class MainVmStepFunction(
    private val viewModel: MainVM,
    val mode: Int
) : () -> Unit {
    /**
     * Only 0 skips the tutorial. Every other value, including negatives, advances.
     */
    override fun invoke() = when (mode) {
        0 -> viewModel.skipTutorial()
        else -> viewModel.nextStep()
    }
}
