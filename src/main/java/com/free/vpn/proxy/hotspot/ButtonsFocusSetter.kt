/*
 * Sets where D-pad right moves from the drawer's eight navigation buttons. The function is called
 * with a view id, and each listed button gets that id as its next-focus-right target.
 */
package com.free.vpn.proxy.hotspot

import android.view.View

class ButtonsFocusSetter( private val receiver: DrawerNavigationPresenter) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        val btns = listOf<View>(
            receiver.drawerBinding.btnMain,
            receiver.drawerBinding.btnBuySubscription,
            receiver.drawerBinding.btnAccount,
            receiver.drawerBinding.btnShare,
            receiver.drawerBinding.btnOtherInstall,
            receiver.drawerBinding.btnFaq,
            receiver.drawerBinding.btnUpdate,
            receiver.drawerBinding.btnChatGpt
        )
        for (btn in btns) {
            btn.setNextFocusRightId(intValue)
        }
    }
}
