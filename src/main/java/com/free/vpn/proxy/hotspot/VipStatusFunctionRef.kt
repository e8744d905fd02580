/*
 * Exposes AppSettingsEditor's actualVipStatus as a four-argument function reference. The account
 * and two subscriptions are passed to computeVipStatus and its result is returned.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

class VipStatusFunctionRef(receiver: Any?) :
    AdaptedFunctionReference(4, receiver, AppSettingsEditor::class.java, "actualVipStatus", "actualVipStatus(Lcom/free/vpn/proxy/hotspot/data/model/auth/Account;Lcom/free/vpn/proxy/hotspot/data/model/auth/Subscription;Lcom/free/vpn/proxy/hotspot/data/model/auth/Subscription;)Lcom/free/vpn/proxy/hotspot/data/model/auth/VipStatus;", 4),
    Function4<Account?, Subscription?, Subscription?, Continuation<*>?, Any?> {
    /**
     * The Continuation argument is never used, so the call returns its result directly without
     * suspending.
     */
    override fun invoke(
        p1: Account?,
        p2: Subscription?,
        p3: Subscription?,
        p4: Continuation<*>?
    ): Any? {
        return AppSettingsEditor.computeVipStatus(
            p1,
            p2,
            p3
        )
    }
}
