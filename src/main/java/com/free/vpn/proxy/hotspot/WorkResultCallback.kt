/*
 * Wraps a deferred action as an Action whose run picks the work by kind and casts target and
 * payload to what that work needs. Kind 0 is an order-check work step, 1 is device removal, 2
 * applies an account response to sign-up settings, and any other value inserts a metric event.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import com.ig.analytics.sdk.model.MEvent
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

class WorkResultCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any,
) : Action {

    // kind selects which deferred action runs on target with payload
    override fun run() {
        // If target or payload does not match the types a kind expects, the cast throws
        // ClassCastException.
        when (kind) {
            0 -> OrderCheckerWorker.createWorkStep(
                target as OrderCheckerWorker,
                payload as Ref.BooleanRef
            )
            1 -> DevicesVM.removeDeviceAndNotify(target as DevicesVM, payload as Device)
            2 -> (target as BaseSignUpVM).settings.applyAccountResponse(payload as AccountResponse)
            else -> MetricEventSender.insertEventRecord(target as MetricEventSender, payload as MEvent)
        }
    }
}
