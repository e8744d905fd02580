/*
 * Binds one of two WheelFragment methods as a one-argument function. Kind 0 forwards a loading
 * message to handleLoading, and any other kind forwards a spin item to showGainedSpinDialog.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.SpinItem
import com.free.vpn.proxy.hotspot.ui.wheel.WheelFragment
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WheelFragmentFunctionReference(
    fragment: Any?,
    private val kind: Int
) : FunctionReferenceImpl(
    1,
    fragment,
    WheelFragment::class.java,
    (if (kind != 1) "handleLoading" else "showGainedSpinDialog"),
    (if (kind != 1) "handleLoading(Lcom/free/vpn/proxy/hotspot/utils/TextData;)V" else "showGainedSpinDialog(Lcom/free/vpn/proxy/hotspot/data/model/config/SpinItem;)V"),
    0
), Function1<Any?, Any?> {
    /**
     * The value is cast to the type that the chosen method takes, so passing the other type fails
     * with a ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                (this.receiver as WheelFragment).handleLoading(value as LoadingMessage)
            }

            else -> {
                (this.receiver as WheelFragment).showGainedSpinDialog(value as SpinItem)
            }
        }
    }
}
