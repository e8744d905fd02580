/*
 * Invokable callback that, chosen by mode, passes one of four fixed state updates to
 * MainVM.updateState and only then runs the wrapped action; modes 0, 1 and 2 select the first
 * three updates and any other value selects FourthStateUpdate.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.MainVM

/* Updates the main screen state, then runs the given action. */
class MainStateAction(
    private val viewModel: MainVM,
    private val action: () -> Unit,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.updateState(FirstStateUpdate)
                action()
            }
            1 -> {
                viewModel.updateState(SecondStateUpdate)
                action()
            }
            2 -> {
                viewModel.updateState(ThirdStateUpdate)
                action()
            }
            else -> {
                viewModel.updateState(FourthStateUpdate)
                action()
            }
        }
    }
}
