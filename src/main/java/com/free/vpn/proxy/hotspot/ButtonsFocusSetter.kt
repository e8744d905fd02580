package com.free.vpn.proxy.hotspot

import android.view.View

class ButtonsFocusSetter( private val receiver: AccountViewModel) : (Int) -> Unit {
    /**
     * Every listed button gets the same right-focus target, so pressing right from any of them
     * moves focus to view intValue.
     */
    override fun invoke(intValue: Int) {
        val btns = listOf<View>(
            receiver.binding.btnMain,
            receiver.binding.btnBuySubscription,
            receiver.binding.btnAccount,
            receiver.binding.btnShare,
            receiver.binding.btnOtherInstall,
            receiver.binding.btnFaq,
            receiver.binding.btnUpdate,
            receiver.binding.btnChatGpt
        )
        for (btn in btns) {
            btn.setNextFocusRightId(intValue)
        }
    }
}
