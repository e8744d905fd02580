/*
 * Packs several one-argument callbacks into one class. The constructor stores three captured
 * values and an integer type, and invoke casts those values and its argument to whatever the
 * selected branch needs, then runs it. The branches cover removing a pre-draw listener after a
 * failure, launching an Alipay deep link through either of two web providers, turning an account
 * response into a payment status for either provider, starting a connection cascade in a
 * coroutine, logging and tracking a checked order, animating a state view's bubble, and applying a
 * sign-up result to its view model. A creator must store the values in the order its branch casts
 * them, because a mismatch only fails at invoke time with ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import android.view.ViewTreeObserver

import androidx.core.animation.doOnEnd
import com.free.vpn.proxy.hotspot.data.model.analytics.PaymentsDataFeedEvent
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.exceptions.ProcessingFailedException
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfig
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView
import com.free.vpn.proxy.hotspot.ui.components.stateview.OrangeStateView
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import com.ig.analytics.sdk.Tracker

import io.reactivex.Single

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The three captured fields have no fixed type, and each branch casts them differently. For
 * example, face is a ViewSizeResolver for type 0, an Order for type 6 and a BaseSignUpVM for the
 * fallback branch, so type must match what the creator stored.
 */
class CaseDispatchLambda(
    val face: Any?,
    val capturedIconId: Any?,
    val onReachedCallback: Any?,
    val type: Int
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * Returns Unit for the side-effect branches, the deep-link launcher's result for types 1 and
     * 2, and an RxJava Single of the payment status for types 3 and 4. Any type outside 0 to 8
     * falls to the sign-up branch.
     */
    override fun invoke(`p1`: Any?): Any? {
        when (type) {
            0 -> {
                `p1` as Throwable
                val scaledWidth = face as coil.size.ViewSizeResolver<*>
                val diffX = capturedIconId as ViewTreeObserver
                val x = onReachedCallback as PreDrawContinuationListener
                // A ViewTreeObserver stops being alive when its view's tree changes, and calling
                // it then throws IllegalStateException. In that case the listener is removed from
                // the view's current observer instead.
                if (diffX.isAlive) {
                    diffX.removeOnPreDrawListener(x)
                } else {
                    scaledWidth.view.viewTreeObserver.removeOnPreDrawListener(x)
                }
                return Unit
            }

            1 -> {
                `p1` as String
                // Types 1 and 2 differ only in the provider class. The callback and the string are
                // passed through unchanged.
                return (face as WebDirectProcessingProvider).launchAlipayDeepLink(
                    `p1`,
                    capturedIconId as (String, String?, String?) -> Unit,
                    onReachedCallback as String
                )
            }

            2 -> {
                `p1` as String
                return (face as WebProcessingProvider).launchAlipayDeepLink(
                    `p1`,
                    capturedIconId as (String, String?, String?) -> Unit,
                    onReachedCallback as String
                )
            }

            3 -> {
                `p1` as AccountResponse
                val account = `p1`.account
                if (account != null) {
                    val user = account.user
                    if (user != null) {
                        val order = capturedIconId as Order
                        val token = BooleanUtils.orEmpty(user.token)
                        val orderRef = user.orderRef
                        // The order counts as paid only if the token and the user orderRef are
                        // non-empty and that ref equals the order's. For example, user ref R1 with
                        // order ref R1 and token abc gives SUCCESS carrying token abc, while ref
                        // R2 or an empty token gives NOTPAY.
                        val state = if (!StringUtils.isNullOrEmpty(token) && !StringUtils.isNullOrEmpty(orderRef)
                            && orderRef == order.orderRef
                        ) TradeState.SUCCESS else TradeState.NOTPAY
                        val response = UnifiedPayStatusResponse(onReachedCallback as String)
                        response.processingType = (face as WebDirectProcessingProvider).processing
                        response.tradeState = state
                        response.authToken = token
                        return Single.just(response)
                    }
                }
                // A missing account or user becomes an error Single with code 404 rather than a
                // NOTPAY status, so the subscriber sees a failure.
                return Single.error<UnifiedPayStatusResponse>(
                    ProcessingFailedException(
                        (face as WebDirectProcessingProvider).processing,
                        404,
                        "Idfa not found!"
                    )
                )
            }

            // Same check as type 3, but the processing type comes from
            // WebProcessingProvider.webProcessing.
            4 -> {
                `p1` as AccountResponse
                val account = `p1`.account
                if (account != null) {
                    val user = account.user
                    if (user != null) {
                        val order = capturedIconId as Order
                        val token = BooleanUtils.orEmpty(user.token)
                        val orderRef = user.orderRef
                        val state = if (!StringUtils.isNullOrEmpty(token) && !StringUtils.isNullOrEmpty(orderRef)
                            && orderRef == order.orderRef
                        ) TradeState.SUCCESS else TradeState.NOTPAY
                        val response = UnifiedPayStatusResponse(onReachedCallback as String)
                        response.processingType = (face as WebProcessingProvider).webProcessing
                        response.tradeState = state
                        response.authToken = token
                        return Single.just(response)
                    }
                }
                return Single.error<UnifiedPayStatusResponse>(
                    ProcessingFailedException(
                        (face as WebProcessingProvider).webProcessing, 404, "Idfa not found!"
                    )
                )
            }

            5 -> {
                // launch returns at once: the cascade runs later in face's scope with the captured
                // ConnectionManager and holder, and invoke does not wait for it.
                `p1` as VpnStateHolder
                (face as CoroutineScope).launch {
                    ConnectionCascadeStarter(capturedIconId as ConnectionManager)(
                        onReachedCallback as VpnStateHolder
                    )
                }
                return Unit
            }

            6 -> {
                `p1` as UnifiedPayStatusResponse
                when (`p1`.tradeState) {
                    // Only SUCCESS sets the captured BooleanRef to true, which lets the caller
                    // read the outcome after the callback runs.
                    TradeState.SUCCESS -> {
                        val order = face as Order
                        // A successful promo order clears the promo-activated setting.
                        if (order.promoCode) {
                            LocaleUtils.setPromoActivated(false)
                        }
                        Logger6.log("OrderCheckerWorker:  SUCCESS: OrderID - ".plus(order.orderRef))
                        // Orders processed on Web, and orders already marked dataFeedTracked, send
                        // no PaymentsDataFeedEvent. The event combines the order, stored
                        // attribution strings, the response's transaction ids, the current
                        // subscription config id if there is one, and device details.
                        if (order.processingType != Processing.Web && !order.dataFeedTracked) {
                            val worker = capturedIconId as OrderCheckerWorker
                            val settingRepository = worker.settingRepository as AppSettingsEditor
                            Tracker.track(
                                PaymentsDataFeedEvent(
                                    order,
                                    settingRepository.getTrafficSource(),
                                    settingRepository.getString("utm_term"),
                                    settingRepository.getString("src"),
                                    settingRepository.getString("gclid"),
                                    settingRepository.getString("ZoneId"),
                                    settingRepository.getString("campaignName"),
                                    settingRepository.getClickId(),
                                    settingRepository.getString("platform"),
                                    settingRepository.getEmail(),
                                    `p1`.transactionId,
                                    `p1`.alipayTransactionId,
                                    `p1`.mchid,
                                    `p1`.processingId,
                                    (worker.settingsStore.observeSubscriptionConfig().value as SubscriptionConfig?)?.id,
                                    worker.context.getIdfa(),
                                    getVersionName(worker.context).orEmpty(),
                                )
                            )
                        }
                        (onReachedCallback as Ref.BooleanRef).element = true
                    }

                    TradeState.NOTPAY -> Logger6.log(
                        "OrderCheckerWorker:  NOTPAY: OrderID - ".plus((face as Order).orderRef)
                    )

                    // CLOSED is logged with the text Null Response, and any other trade state does
                    // nothing.
                    TradeState.CLOSED -> Logger6.log(
                        "OrderCheckerWorker:  Null Response: OrderID - ".plus((face as Order).orderRef)
                    )

                    else -> {}
                }
                return Unit
            }

            // Both animate for 150 ms: type 7 fades a CustomBrandView's bubble, type 8 an
            // OrangeStateView's, and at the end the view shows the state's hint for the server.
            // Listeners must be attached before start() so the first frame is seen.
            7, 8 -> {
                (`p1` as ValueAnimator).duration = 150
                // The button state and the captured Server are handed to handleNewHintText only
                // once the animation ends.
                val ives = capturedIconId as ButtonState
                if (type == 7) {
                    val view = face as CustomBrandView
                    `p1`.addUpdateListener { view.bubbleAlpha = it.animatedValue as Float }
                    `p1`.doOnEnd { view.handleNewHintText(ives, onReachedCallback as Server) }
                } else {
                    val view = face as OrangeStateView
                    `p1`.addUpdateListener { view.bubbleAlpha = it.animatedValue as Float }
                    `p1`.doOnEnd { view.handleNewHintText(ives, onReachedCallback as Server) }
                }
                `p1`.start()
                return Unit
            }

            else -> {
                // Sign-up result: a null response, a null account, and a failed account each show
                // the unknown-error label.
                val xassistantState = `p1` as AccountResponse?
                val baseSignUpVM = face as BaseSignUpVM
                // Two RequestType values are read here: flow and API error handling use
                // onReachedCallback, while origin, successKey and failureKey come from
                // capturedIconId.
                if (xassistantState != null) {
                    val account2 = xassistantState.account
                    // A null account gives success false, so it falls through to the checks below.
                    val orDefault = BooleanUtils.orDefault(account2?.success, false)
                    if (orDefault) {
                        // Restore requests skip handleLoginResponse. Every successful request
                        // still emits the success funnel event, sets LOGGED_IN and emits
                        // LoginCompletedEvent, in that order.
                        if ((onReachedCallback as RequestType).flow != AuthAction.Restore) {
                            (baseSignUpVM.settings as AppSettingsEditor).handleLoginResponse(
                                xassistantState, (capturedIconId as RequestType).origin
                            )
                        }
                        baseSignUpVM.emitEvent(
                            TrackFunnelEvent((capturedIconId as RequestType).successKey)
                        )
                        baseSignUpVM.updateState(BindingFactory.LOGGED_IN)
                        baseSignUpVM.emitEvent(LoginCompletedEvent)
                    } else if (account2?.getApiError() != null) {
                        baseSignUpVM.handleApiErrorCode(
                            xassistantState, onReachedCallback as RequestType
                        )
                    } else if (account2 != null) {
                        // The failure funnel event carries the response message here, while the
                        // null-account and null-response branches send fixed texts.
                        val request = capturedIconId as RequestType
                        baseSignUpVM.emitEvent(
                            TrackFunnelEvent(
                                request.failureKey,
                                BooleanUtils.orEmpty(xassistantState.message)
                            )
                        )
                        baseSignUpVM.updateState { copy(errorLabel = TextResource(AccountApiError.NoError.errorMessageRes)) }
                    } else {
                        val request = capturedIconId as RequestType
                        baseSignUpVM.updateState { copy(errorLabel = TextResource(AccountApiError.NoError.errorMessageRes)) }
                        baseSignUpVM.emitEvent(
                            TrackFunnelEvent(
                                request.failureKey,
                                "Null account"
                            )
                        )
                    }
                } else {
                    val request = capturedIconId as RequestType
                    baseSignUpVM.emitEvent(
                        TrackFunnelEvent(
                            request.failureKey,
                            "Null Response"
                        )
                    )
                    baseSignUpVM.updateState { copy(errorLabel = TextResource(AccountApiError.NoError.errorMessageRes)) }
                }
                return Unit
            }
        }
    }
}
