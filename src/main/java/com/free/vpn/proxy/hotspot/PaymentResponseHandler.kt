/*
 * Handles the outcome of a payment status request for one order, with kind choosing whether a
 * failure or a status response is expected. On failure the order is stored as pending, the
 * subscription register worker is started, and the result is Unit. On a successful trade the order
 * is marked successful and datafeed-tracked in the order DAO. Then either the account logs in with
 * the response's token, or the local account subscription is updated and the subscription is
 * registered with the server. That path returns a Single that emits the response. Closed trades
 * are marked closed, and other states are passed through unchanged.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.domain.account.SubscriptionRegisterWorker
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * kind selects the branch and fixes what o must be: a Throwable for 0, a UnifiedPayStatusResponse
 * for anything else. Any other type makes the cast throw ClassCastException.
 */
class PaymentResponseHandler(
    private val owner: ProcessingManagerImpl,
    private val order: Order,
    private val kind: Int,
) :
    (Any?) -> Any {
    override fun invoke(o: Any?): Any =
        when (kind) {
            0 -> {
                // The cast only checks the type; the error itself is not read, so every failure is
                // handled the same way.
                o as Throwable
                // The order is kept as pending, for the register worker, and the result is always Unit.
                owner.settings.pendingOrder = order
                SubscriptionRegisterWorker.start(owner.context, true)
                Unit
            }
            else -> {
                val response = o as UnifiedPayStatusResponse
                // Only SUCCESS and CLOSED touch the order DAO; every other trade state is returned
                // at once as Single.just(response).
                when (response.tradeState) {
                    TradeState.SUCCESS -> {
                        // The steps run in order: mark the order successful, run
                        // PaymentCompletionAction with the order and response, mark it
                        // datafeed-tracked, then the account step. The argument to the last
                        // andThen, with its account edits, is evaluated once when this chain is
                        // built, before the returned Single is subscribed. retry(5L) re-subscribes
                        // the whole chain on any error, so the DAO steps and completion action can
                        // run up to six times while those edits do not repeat.
                        DaoHolder.orderDao
                            .markAsSuccess(order.orderRef)
                            .subscribeOn(Schedulers.io())
                            .doOnComplete(PaymentCompletionAction(owner, order, response))
                            .andThen(
                                DaoHolder.orderDao
                                    .markDatafeedTracked(order.orderRef)
                                    .subscribeOn(Schedulers.io()),
                            )
                            .andThen(
                                if (response.processingType == Processing.Web &&
                                    !response.authToken
                                        .isBlank()
                                ) {
                                    // Web payments with a non-blank authToken log in with that
                                    // token and skip both the local subscription edit and
                                    // registerSubscription.
                                    AccountRepository.auth(
                                        response.authToken,
                                        AccountApiEndpointType.ORDER_IDFA,
                                    )
                                } else {
                                    // appSettingsRepository must be an AppSettingsEditor, or this
                                    // cast throws before any chain is returned.
                                    val editor = owner.appSettingsRepository as AppSettingsEditor
                                    if (response.processingType ==
                                        Processing.Web &&
                                        response.clickhouseOrderData !=
                                        null
                                    ) {
                                        // The email is stored under this key only for Web payments
                                        // whose order data carries a non-blank email; otherwise
                                        // the stored value is left untouched.
                                        response.clickhouseOrderData
                                            ?.email
                                            ?.takeIf { !it.isBlank() }
                                            ?.let {
                                                editor.putString("nigol_ntuocca", it)
                                            }
                                    }

                                    // The local subscription is rewritten only when the account's
                                    // current subscription does not already carry this orderRef,
                                    // so an order already applied is not extended again. A null
                                    // account or subscription counts as different.
                                    if (editor.accountFlow.value
                                            ?.generalSubscription
                                            ?.orderRef != order.orderRef
                                    ) {
                                        // When getAccount() or its generalSubscription is null,
                                        // subscription is null, and an existing account is then
                                        // saved with a null subscription.
                                        val subscription =
                                            editor
                                                .getAccount()
                                                ?.generalSubscription
                                                ?.apply {
                                                    orderRef =
                                                        order.orderRef
                                                    this.amount =
                                                        order
                                                            .originalAmount
                                                            .toString()
                                                    productId =
                                                        order.productId
                                                    createdAt =
                                                        TimeUnit.MILLISECONDS
                                                            .toSeconds(
                                                                System
                                                                    .currentTimeMillis(),
                                                            )
                                                    currency =
                                                        order.currency
                                                            ?: "USD"
                                                    // Known product ids set the name and period; any
                                                    // other id falls back to the monthly plan of 30
                                                    // days. For example, 6Month gives 182 × 86,400,000 =
                                                    // 15,724,800,000 ms.
                                                    val duration =
                                                        when (order.productId) {
                                                            "1Week" -> {
                                                                name =
                                                                    "1 Week Premium"
                                                                TimeUnit.DAYS.toMillis(7L)
                                                            }
                                                            "1Year" -> {
                                                                name =
                                                                    "1 Year Premium"
                                                                TimeUnit.DAYS.toMillis(365L)
                                                            }
                                                            "1Month" -> {
                                                                name =
                                                                    "1 Month Premium"
                                                                TimeUnit.DAYS.toMillis(30L)
                                                            }
                                                            "6Month" -> {
                                                                name =
                                                                    "6 Month Premium"
                                                                TimeUnit.DAYS.toMillis(182L)
                                                            }
                                                            else -> {
                                                                name =
                                                                    "1 Month Premium"
                                                                TimeUnit.DAYS.toMillis(30L)
                                                            }
                                                        }
                                                    // A still-set end date is extended, otherwise the period starts at the epoch offset.
                                                    val end =
                                                        endAt
                                                            .takeIf { !it.isBlank() }
                                                            ?.let {
                                                                // Example with 1Week: a stored end date gives that
                                                                // date's millis plus 604,800,000, while a blank
                                                                // endAt gives 604,800,000, a week after the epoch.
                                                                it.parseDateToMillis(
                                                                    "yyyy-MM-dd",
                                                                ).orDefault(0L) + duration
                                                            }
                                                            .orDefault(duration)
                                                    // Both strings come from the same end value;
                                                    // SimpleDateFormat with no zone set formats endAt in
                                                    // the device's default time zone.
                                                    endAt =
                                                        SimpleDateFormat(
                                                            "yyyy-MM-dd",
                                                            Locale.US,
                                                        ).format(
                                                            Date(end),
                                                        )
                                                    // endAtUtc adds the time of day and is formatted
                                                    // from the Date that toUtc returns.
                                                    endAtUtc =
                                                        SimpleDateFormat(
                                                            "yyyy-MM-dd HH:mm:ss",
                                                            Locale.US,
                                                        ).format(
                                                            Date(end).toUtc(),
                                                        )
                                                    status = "Purchased"
                                                    transactionId =
                                                        order.transactionId
                                                            ?: ""
                                                }
                                        // The subscription edited above, taken from one
                                        // getAccount() result, is assigned to the account from a
                                        // second call and saved there.
                                        editor
                                            .getAccount()
                                            ?.let {
                                                it.generalSubscription = subscription
                                                editor.saveAccount(it)
                                            }
                                    }
                                    // The amount sent is the processing amount when present, else
                                    // the original amount, rounded to an Int: 4.99 becomes 5, and
                                    // 4.5 becomes 5.
                                    AccountRepository
                                        .registerSubscription(
                                            (order.amountData
                                                ?.processingAmount
                                                ?: order.originalAmount)
                                                .roundToInt(),
                                            order.productId,
                                            order.orderRef,
                                            response.transactionId,
                                            order.processingType.metricAlias,
                                        )
                                        .doOnError {
                                            // doOnError runs on each failed attempt, so every
                                            // retried failure again stores the pending order and
                                            // starts the worker.
                                            owner.settings.pendingOrder = order
                                            SubscriptionRegisterWorker.start(owner.context, true)
                                        }
                                },
                            )
                            .retry(5L)
                            // The account answer is handed to the login handling, and the status
                            // itself is passed on.
                            .map {
                                PaymentCompletionAction(it, owner, response).run()
                                response
                            }
                    }
                    // A closed trade is marked closed in the DAO, and the same response is emitted
                    // once that completes.
                    TradeState.CLOSED -> {
                        DaoHolder.orderDao
                            .markAsClosed(order.orderRef)
                            .subscribeOn(Schedulers.io())
                            .toSingleDefault(response)
                    }
                    else -> Single.just(response)
                }
            }
        }
}
