/*
 * Runs one of two follow-ups after a payment status response, chosen by which public constructor
 * built the action. The Order constructor sets kind 0 and the AccountResponse constructor sets
 * kind 1, and run casts the payload back to that type. Kind 0 records share-dialog and promo state
 * and reports the payment. Kind 1 marks a successful login on the response and passes the account
 * to the repository.
 */
package com.free.vpn.proxy.hotspot

import androidx.core.content.edit
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import io.reactivex.functions.Action

internal class PaymentCompletionAction private constructor(
    private val kind: Int,
    private val owner: ProcessingManagerImpl,
    private val response: UnifiedPayStatusResponse,
    private val payload: Any,
) : Action {

    constructor(owner: ProcessingManagerImpl, order: Order, response: UnifiedPayStatusResponse) :
        this(0, owner, response, order)

    constructor(accountResponse: AccountResponse, owner: ProcessingManagerImpl, response: UnifiedPayStatusResponse) :
        this(1, owner, response, accountResponse)

    override fun run() {
        when (kind) {
            0 -> {
                val order = payload as Order
                ConfigStore.prefs.edit { putBoolean("share_dialog_show", true) }
                if (order.promoCode) {
                    ConfigStore.setPromoActivated(false)
                }
                // Payments processed on the web are not sent to trackPaymentsDatafeed; every other
                // processing type is.
                if (response.processingType != Processing.Web) {
                    owner.trackPaymentsDatafeed(order, response)
                }
            }

            else -> {
                val account = payload as AccountResponse
                // loginAction is set only on explicit success. A null account or a false or null
                // success leaves it unchanged, but handleLoginResponse still runs.
                if (account.account?.success == true) {
                    response.loginAction = true
                }
                (owner.appSettingsRepository as AccountRepository2)
                    .handleLoginResponse(account, AccountSource.UNDEFINED)
            }
        }
    }
}
