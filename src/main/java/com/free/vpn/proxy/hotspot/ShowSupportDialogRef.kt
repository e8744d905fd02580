package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.chat.BaseGptFragment
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to BaseGptFragment.showSupportConfirmDialog
class ShowSupportDialogRef(fragment: Any?) : FunctionReferenceImpl(
    0,
    fragment,
    BaseGptFragment::class.java,
    "showSupportConfirmDialog",
    "showSupportConfirmDialog()V",
    0,
), () -> Unit {

    /**
     * boundReceiver is the fragment passed in. Anything other than a BaseGptFragment throws
     * ClassCastException here. The "()V" descriptor marks a no-argument, void method.
     */
    override fun invoke() {
        (boundReceiver as BaseGptFragment).showSupportConfirmDialog()
    }
}
