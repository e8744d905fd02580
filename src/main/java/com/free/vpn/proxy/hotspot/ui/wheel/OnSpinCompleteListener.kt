package com.free.vpn.proxy.hotspot.ui.wheel

import com.free.vpn.proxy.hotspot.data.model.config.SpinItem

/** What SpinWheelView reports about a spin: started, stopped, won an item, or cancelled. */
interface OnSpinCompleteListener {
    fun onStarted()
    fun onStopped()
    fun onCompleted(result: SpinItem)
    fun onCanceled()
}
