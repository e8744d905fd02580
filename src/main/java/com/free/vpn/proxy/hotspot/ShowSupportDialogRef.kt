package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.chat.BaseGptFragment

// Bound reference to BaseGptFragment.showSupportConfirmDialog (the chat screens' toolbar support callback)
class ShowSupportDialogRef(private val fragment: Any?) : () -> Unit {

    /**
     * The fragment passed in; anything other than a BaseGptFragment throws ClassCastException here.
     */
    override fun invoke() {
        (fragment as BaseGptFragment).showSupportConfirmDialog()
    }
}
