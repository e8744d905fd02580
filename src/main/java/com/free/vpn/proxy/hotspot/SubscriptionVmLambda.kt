/*
 * One-argument callback for SubscriptionVM whose behaviour is picked by caseIndex. Cases 0 and 2
 * take a Throwable and emit an error event, and case 1 turns a pay-status response into an order
 * event. Any other index returns a copy of a SubscriptionState with personal-server plans filled
 * in. The input must match the type its index expects, or the cast throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import kotlin.jvm.internal.Lambda

class SubscriptionVmLambda(
    @JvmField val viewModel: SubscriptionVM,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? { return when (caseIndex) {
        0 -> {
            invoke(input as Throwable)
            Unit
        }
        1 -> {
            onPayStatus(input as UnifiedPayStatusResponse)
            Unit
        }
        2 -> {
            invoke((input as Throwable))
            Unit
        }
        else -> {
            withPersonalServerPlans(input as SubscriptionState)
        }
    } }

    fun invoke(error: Throwable) {
        when (caseIndex) {
            0 -> {
                // Falls back to the exception's simple class name when the message is null, so the
                // ErrorMessage text is never null.
                val errorMessage = error.message ?: error.javaClass.simpleName
                this.viewModel.emitEvent(ErrorMessage(errorMessage))
            }
            else -> {
                // Every index other than 0 that reaches this overload reports the failure as an
                // ERROR trade state carrying the errorDescription text.
                this.viewModel.emitEvent(
                    SubscriptionOrderEvent(
                        TradeState.ERROR,
                        error.errorDescription()
                    )
                )
            }
        }
    }

    private fun onPayStatus(
        response: UnifiedPayStatusResponse
    ) {
        // The response's tradeState passes through unchanged, with no description.
        this.viewModel.emitEvent(
            SubscriptionOrderEvent(response.tradeState, null)
        )
    }

    private fun withPersonalServerPlans(
        state: SubscriptionState
    ): SubscriptionState {
        // A null config or item list yields an empty list, and a null config id becomes an empty
        // string. Each item becomes one PlanViewState tagged with the current locale.
        return state.copy(
                    personalServerSubscriptionItems = (viewModel.personalServersSubscriptionConfig?.items?.map {
                        PlanViewState(
                            viewModel.personalServersSubscriptionConfig?.id.orEmpty(),
                            it,
                            ConfigStore.getLocale().locale
                        )
                    }).orEmpty()
                )
    }
}
