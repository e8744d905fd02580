/*
 * Bundles many unrelated callbacks into one class: each overridden method casts firstDelegate and
 * secondDelegate to the types it needs and forwards to them. An instance only works for the method
 * that matches how it was built, since other delegate types throw ClassCastException at the cast.
 * switchId picks between two branches in apply, b, d and execute; accept, handle, fillBaggage, e
 * and subscribe ignore it.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.domain.feature.updates.UpdateSyncWorker
import com.ig.analytics.sdk.model.MEvent
import io.reactivex.functions.Function
import io.sentry.ILogger
import io.sentry.android.core.SentryAndroidOptions
import java.io.File
import java.io.FileOutputStream

/**
 * Shared callback whose behaviour depends on [switchId] and the two delegates it was created with.
 */
class MultiDispatchCallback(
    val switchId: Int,
    val firstDelegate: Any?,
    val secondDelegate: Any?
) : io.sentry.v1, EmitterSubscriber, GuardedTask,
    ChainedHandler,
    Function<Any?, Any?>, io.sentry.v0, io.sentry.t1, io.sentry.util.a {
    /**
     * Logs the ANR timestamp at DEBUG, then writes it as decimal text to last_anr_report in the
     * cache dir. A null timestamp is written as the text null.
     */
    override fun accept(value: Any?) {
        val envelopeCache: io.sentry.cache.b = this.firstDelegate as io.sentry.android.core.cache.a
        val options: io.sentry.b3 = this.secondDelegate as SentryAndroidOptions
        val anrHint = value as io.sentry.android.core.w
        val timestamp: Long? = anrHint.a()
        val logger: ILogger = options.logger
        val level = io.sentry.q2.DEBUG
        logger.z(level, "Writing last reported ANR marker with timestamp %d", timestamp)
        val cacheOptions = envelopeCache.a
        val cacheDirPath = cacheOptions.cacheDirPath
        if (cacheDirPath == null) {
            cacheOptions.logger.z(level, "Cache dir path is null, the ANR marker will not be written")
        } else {
            // FileOutputStream replaces any earlier marker, and use closes the stream even when
            // the write fails.
            val file = File(cacheDirPath, "last_anr_report")
            try {
                FileOutputStream(file).use { stream ->
                    stream.write(timestamp.toString().toByteArray(io.sentry.cache.b.r))
                    stream.flush()
                }
            } catch (throwable: Throwable) {
                // Any failure while writing is logged at ERROR and swallowed, so the caller never
                // sees it.
                cacheOptions.logger.r(io.sentry.q2.ERROR, "Error writing the ANR marker to the disk", throwable)
            }
        }
    }

    /**
     * switchId 6 reports an MEvent send error; every other id treats secondDelegate as an
     * AnalyticsPayload. In both cases value must be a Throwable.
     */
    override fun apply(value: Any): Any? {
        return when (this.switchId) {
            6 -> AnalyticsSender.onEventSendError(
                this.firstDelegate as AnalyticsSender,
                this.secondDelegate as MEvent,
                value as Throwable
            )
            else -> AnalyticsSender.onPayloadSendError(
                this.firstDelegate as AnalyticsSender,
                this.secondDelegate as AnalyticsPayload,
                value as Throwable
            )
        }
    }

    override fun handle(input: HandlerInput) {
        val firstHandler = this.firstDelegate as ChainedHandler
        val secondHandler = this.secondDelegate as ChainedHandler
        // Both handlers get the same input in order; if the first throws, the second is not
        // called.
        firstHandler.handle(input)
        secondHandler.handle(input)
    }

    /**
     * Calls scope.a() only when the given transaction is the same object, by identity, as the
     * first delegate (id 9) or as listener.e_2 (other ids); otherwise it does nothing.
     */
    override fun b(transaction: io.sentry.m0?) {
        when (this.switchId) {
            9 -> {
                val tracer = this.firstDelegate as io.sentry.f3
                val scope = this.secondDelegate as io.sentry.u1
                if (transaction === tracer) {
                    scope.a()
                }
            }
            else -> {
                val listener = this.firstDelegate as io.sentry.android.core.internal.gestures.c
                val scope = this.secondDelegate as io.sentry.u1
                if (transaction === listener.e_2) {
                    scope.a()
                }
            }
        }
    }

    fun fillBaggage(holder: SentryDataHolder) {
        val options = this.firstDelegate as io.sentry.b3
        val scope = this.secondDelegate as io.sentry.u1
        var baggage = holder.baggage as io.sentry.c?
        if (baggage == null) {
            baggage = io.sentry.c(options.logger)
            holder.baggage = baggage
        }
        // Baggage is filled only once, while it is still mutable
        if (baggage.c) {
            val context = scope.r
            val user = scope.d
            baggage.d("sentry-trace_id", (context.traceId as io.sentry.protocol.s).toString())
            // The public key comes from parsing options.dsn in a fresh SentryDataHolder.
            baggage.d("sentry-public_key", SentryDataHolder(options.dsn).publicKey as String?)
            baggage.d("sentry-release", options.release)
            baggage.d("sentry-environment", options.environment)
            baggage.d(
                "sentry-user_segment",
                if (user != null) io.sentry.c.c(user) else null
            )
            baggage.d("sentry-transaction", null as String?)
            baggage.d("sentry-sample_rate", null as String?)
            baggage.d("sentry-sampled", null as String?)
            baggage.c = false
        }
    }

    override fun d(scope: io.sentry.u1) {
        when (this.switchId) {
            0 -> {
                val account = this.firstDelegate as Account?
                val binder = this.secondDelegate as SentryUserBinder
                var sentryUser = scope.d
                // An empty user is built on every call but is used only when the scope has none;
                // an existing user is changed in place.
                val fallbackUser = io.sentry.protocol.c0()
                if (sentryUser == null) {
                    sentryUser = fallbackUser
                }
                // With no account or no user, contactData is null and that null is passed to
                // contactToEmail.
                val contactData: String? = account?.user?.contactData
                sentryUser.a = CommonExtensions.contactToEmail(contactData)
                sentryUser.b = CommonExtensions.toUserId(binder.userKey)
                scope.d = sentryUser
                // Observers are told only after the user is stored back on the scope.
                for (observer in scope.k.scopeObservers) {
                    observer.b(sentryUser)
                }
            }
            else -> {
                val listener = this.firstDelegate as io.sentry.android.core.internal.gestures.c
                val transaction = this.secondDelegate as io.sentry.m0?
                scope.e(ScopeTransactionCallback(listener, scope, transaction, 11))
            }
        }
    }

    /**
     * Always returns null. Id 2 records a failure for the whole event list. Other ids record each
     * map entry as dropped; for example, key x with value 3 records a count of 3 for x with reason
     * INVALID_PAYLOD.
     */
    override fun execute(): Any? {
        return when (this.switchId) {
            2 -> {
                val uploader = this.firstDelegate as EventUploader
                val events = this.secondDelegate as Iterable<*>
                uploader.eventStore.recordFailure(events)
                null
            }
            else -> {
                val uploader = this.firstDelegate as EventUploader
                val droppedCounts = this.secondDelegate as Map<*, *>
                for ((key, value) in droppedCounts) {
                    val count = (value as Int).toLong()
                    (uploader.healthMetricsStore as EventDatabase).recordDroppedEvent(
                        count,
                        DropReason.INVALID_PAYLOD,
                        key as String
                    )
                }
                null
            }
        }
    }

    /**
     * Uses only secondDelegate. Exceptions from Y and T are discarded, but one from l0 propagates
     * to the caller.
     */
    override fun e(): Any? {
        val reader = this.secondDelegate as io.sentry.c1
        // Tries the number readers one after another until one succeeds
        val number: Number? = try {
            reader.Y()
        } catch (e: Exception) {
            try {
                reader.T()
            } catch (e1: Exception) {
                reader.l0()
            }
        }
        return number
    }

    /**
     * Hands the worker, params and emitter to UpdateSyncWorker.runSync; the emitter must be a
     * SyncEmitter.
     */
    override fun subscribe(emitter: SubscribeEmitter) {
        UpdateSyncWorker.runSync(
            this.firstDelegate as UpdateSyncWorker,
            this.secondDelegate as SyncParams,
            emitter as SyncEmitter
        )
    }
}
