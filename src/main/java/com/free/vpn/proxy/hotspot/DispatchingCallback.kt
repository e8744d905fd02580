/*
 * Adapts one stored target object to many listener, callback and functional interfaces, so a
 * single class can stand in wherever a callback bound to that target is needed. Each interface
 * method casts target to the type it expects and forwards the call, usually to a static helper on
 * that type. Methods shared by several uses branch on kind, and any kind not listed in a branch
 * falls to its else case, so whoever constructs the instance must pair kind with a matching
 * target. A mismatched target fails with ClassCastException only when the callback fires. The
 * heaviest path is apply with kind 12, which POSTs a gzip JSON body and turns the response into a
 * status, an optional redirect URL and a parsed value.
 */
package com.free.vpn.proxy.hotspot

import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.os.CancellationSignal
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.shadowsocks.bg.proto.ProxyInstance
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.ig.analytics.sdk.PackageWorker
import com.ig.analytics.sdk.UploadWorker

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.text.Charsets

import libcore.ObservatoryStatusUpdateListener

// Shared callback that forwards each supertype's method to the stored target.
// Kind selects the branch where several uses share one method.
class DispatchingCallback(val target: Any, val kind: Int) :
    Interpolator,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    CancellationSignal.OnCancelListener,
    com.free.vpn.proxy.hotspot.BranchReferralInitListener,
    SwipeRefreshLayout.OnRefreshListener,
    ObservatoryStatusUpdateListener,
    Executable,
    ValueTransformer2,
    WaiterList,
    Continuation<Any?, Any?>,
    ValueMapper2,
    Predicate<Any?>,
    Function<Any?, Any?>,
    io.sentry.util.a,
    io.sentry.v1 {

    /**
     * Ignores kind; the target must be the MainActivity, and the link data and params go unchanged
     * to its static referral handler.
     */
    override fun onMainActivityEvent(
        linkData: com.free.vpn.proxy.hotspot.BranchLinkData,
        params: BranchReferralParams,
    ) {
        com.free.vpn.proxy.hotspot.ui.main.MainActivity.onBranchReferralInit(
            target as com.free.vpn.proxy.hotspot.ui.main.MainActivity,
            linkData,
            params,
        )
    }

    override fun notifyResult(result: BillingResult, list: List<*>?) {
        // The listener is read from subscriptionPeriods at call time, so if either is null the
        // result is dropped silently; the unchecked cast lets a listener with another signature
        // pass here and fail only when invoked.
        val impl = target as BillingManagerImpl
        (impl.subscriptionPeriods?.listener as ((BillingResult, List<*>?) -> Unit)?)?.invoke(result, list)
    }

    /**
     * Overwrites whatever the AtomicReference target held, so only the latest value is kept.
     */
    override fun d(value: io.sentry.u1) {
        (target as AtomicReference<Any?>).set(value.d)
    }

    /**
     * Only kinds 13, 14 and 15 have their own branch; every other kind reaches the else branch and
     * needs a Dispatcher target.
     */
    override fun execute(): Any? {
        return when (kind) {
            13 -> (target as Store).cleanUp()
            14 -> {
                // The ActionTask is built on the same queue it is run on, and its result is
                // discarded, so this branch returns null.
                val actionQueue = (target as com.free.vpn.proxy.hotspot.Repository).actionQueue as ActionQueue
                actionQueue.run(ActionTask(actionQueue, 0))
                null
            }
            15 -> {
                val aq = target as ActionQueue
                // Runs the dropped-event query with an empty HashMap, and the queue's return, cast
                // to DroppedEventStats, becomes the result of execute.
                aq.run(
                    DeepLinkEmitterAction(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        aq,
                        HashMap<Any, Any>(),
                        ScopeHolder(6),
                    )
                ) as DroppedEventStats
            }
            else -> {
                val dispatcher = target as Dispatcher
                // Every pending action that snapshot() returns is reported to the listener's error
                // with 1 and false; nothing is returned.
                for (pendingAction in dispatcher.store.snapshot() as Iterable<PendingAction>) {
                    (dispatcher.listener as Listener).error(pendingAction, 1, false)
                }
                null
            }
        }
    }

    /**
     * Ignores kind; the target string and the input fraction go to Transition.f, and its value is
     * returned as is.
     */
    override fun getInterpolation(f: Float): Float = Transition.f(target as String, f)

    override fun onComponentAvailable(sc: Supplier2<*>) {
        val nco = target as NativeComponentHolder
        // The debug line is written only when the FirebaseCrashlytics tag is loggable at debug
        // level (3); the component is stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // Replaces any component stored earlier; sc.get() must yield a NativeComponent or the cast
        // throws.
        nco.nativeComponent.set(sc.get() as NativeComponent)
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(target as SpecialEffectsController.Operation)
    }

    /**
     * The target must be a View; the returned boolean tells the input connection whether the
     * committed content was handled.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean =
        InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            // Kind 2 hands the key and bundle to the stored (String, Bundle) lambda through
            // FragmentKt.a.
            2 -> FragmentKt.a(target as (String, Bundle) -> Unit, requestKey, result)
            5 -> com.free.vpn.proxy.hotspot.ui.billing.coins.BuyCoinsFragment.onPayMethodResult(
                target as com.free.vpn.proxy.hotspot.ui.billing.coins.BuyCoinsFragment,
                requestKey,
                result,
            )
            6 -> com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionsFragment.handleResult(
                target as com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionsFragment,
                requestKey,
                result,
            )
            else -> {
                // Any kind other than 2, 5 or 6 treats the target as the observer of the
                // select-country dialog result.
                val dialog = target as CountrySelectionObserver
                val country = try {
                    // From API 33 the typed getParcelable overload is used, older versions use the
                    // deprecated untyped one; any exception while reading leaves country null, so
                    // a missing or unreadable entry only skips the selection callback.
                    if (Build.VERSION.SDK_INT >= 33) {
                        result.getParcelable("SelectCountryPhoneDialogCountryKey", Parcelable::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        result.getParcelable<Parcelable>("SelectCountryPhoneDialogCountryKey")
                    }
                } catch (e: Throwable) {
                    null
                }
                if (country != null) {
                    // The cast sits outside the try, so a Parcelable that is not a CountryItem
                    // throws here.
                    dialog.onCountrySelected.invoke(country as CountryItem)
                }
                // This check does not depend on the country one, so one result can fire both
                // callbacks, country first; a missing flag reads as false.
                if (result.getBoolean("SelectCountryPhoneDialogEmailKey", false)) {
                    dialog.onMoveToEmail.invoke()
                }
                // Clearing the stored result under this key on the invoking fragment's child
                // manager keeps a later listener from receiving the same result again.
                dialog.invokingFragment.childFragmentManager.clearFragmentResult("SelectCountryPhoneDialog")
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            // Kind 8 refreshes city servers; every other kind needs a PersonalServersFragment
            // target.
            8 -> com.free.vpn.proxy.hotspot.ui.servers.city.CityServersFragment.refreshServers(
                target as com.free.vpn.proxy.hotspot.ui.servers.city.CityServersFragment,
            )
            else -> com.free.vpn.proxy.hotspot.ui.servers.personal.PersonalServersFragment.refreshViewModel(
                target as com.free.vpn.proxy.hotspot.ui.servers.personal.PersonalServersFragment,
            )
        }
    }

    /**
     * Ignores kind; the raw bytes go unchanged to the ProxyInstance.
     */
    override fun onUpdateObservatoryStatus(result: ByteArray) {
        (target as ProxyInstance).sendObservatoryResult(result)
    }

    /**
     * Used as a filter predicate: the answer is whatever isNotSelf gives, and an item that is not
     * an ApplicationInfo throws.
     */
    override fun test(obj: Any?): Boolean {
        val packageWorker = target as PackageWorker
        return PackageWorker.isNotSelf(packageWorker, obj as ApplicationInfo)
    }

    override fun then(task: Task<Any?>): Any? = when (kind) {
        21 -> {
            // task.result is read only after the success check, because reading the result of a
            // failed task throws; a failed task logs its exception as a warning and yields false.
            if (task.isSuccessful) {
                val reportResult = task.result as CrashReportResult
                com.free.vpn.proxy.hotspot.ServiceStopper.logger
                    .info(buildString {
                        append("Crashlytics report successfully enqueued to DataTransport: ")
                        append(reportResult.reportId)
                    })
                val reportFile = reportResult.file
                // A failed delete is logged as an error, yet the branch still returns true,
                // because the enqueue itself succeeded.
                if (reportFile.delete()) {
                    com.free.vpn.proxy.hotspot.ServiceStopper.logger
                        .info("Deleted report file: ${reportFile.path}")
                } else {
                    com.free.vpn.proxy.hotspot.ServiceStopper.logger
                        .error("Crashlytics could not delete report file: ${reportFile.path}", null)
                }
                true
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                false
            }
        }
        else -> {
            // Every kind other than 21 counts the latch down once whatever the task outcome, so a
            // waiter is released on failure too.
            val cdl = target as CountDownLatch
            cdl.countDown()
            null
        }
    }

    override fun accept(value: Any?) {
        val sender = target as io.sentry.t
        val flush = value as io.sentry.hints.f
        // Ignores kind; a warning is logged only when d() on the hint returns false, otherwise
        // nothing happens.
        if (!flush.d()) {
            sender.e.z(io.sentry.q2.WARNING, "Timed out waiting for envelope submission.")
        }
    }

    override fun apply(value: Any?): Any? {
        return when (kind) {
            // Kind 12 sends one transport request and maps its outcome to a UrlEntry.
            12 -> {
                val backend = target as CctTransportBackend
                val request = value as TransportRequest
                val signature = BooleanUtils.tag("CctTransportBackend")
                if (Log.isLoggable(signature, 4)) {
                    Log.i(signature, String.format("Making request to: %s", request.url))
                }
                val conn = request.url.openConnection() as HttpURLConnection
                // Connect timeout is fixed at 30000 ms while the read timeout comes from the
                // backend; redirects are not followed so that 301, 302 and 307 reach the caller
                // with their Location.
                conn.connectTimeout = 30000
                conn.readTimeout = backend.readTimeout
                conn.doOutput = true
                conn.instanceFollowRedirects = false
                conn.requestMethod = "POST"
                conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                conn.setRequestProperty("Content-Encoding", "gzip")
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("Accept-Encoding", "gzip")
                val secondaryApiKey = request.apiKey
                // The API key header is sent only when the request carries one.
                if (secondaryApiKey != null) {
                    conn.setRequestProperty("X-Goog-Api-Key", secondaryApiKey)
                }
                // Failures while opening or writing become a synthetic status without any response
                // being read: ConnectException and UnknownHostException give 500,
                // EncodingException and other IOExceptions give 400. Both connection exceptions
                // are IOException subclasses, so their clauses must stay before the IOException
                // one or they would map to 400.
                try {
                    conn.outputStream.use { os ->
                        GZIPOutputStream(os).use { gzip ->
                            backend.encoder.writeTo(request.body, BufferedWriter(OutputStreamWriter(gzip)))
                        }
                    }
                } catch (e: ConnectException) {
                    BooleanUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return UrlEntry(500, null, 0L)
                } catch (e: UnknownHostException) {
                    BooleanUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return UrlEntry(500, null, 0L)
                } catch (e: EncodingException) {
                    BooleanUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return UrlEntry(400, null, 0L)
                } catch (e: IOException) {
                    BooleanUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return UrlEntry(400, null, 0L)
                }
                // Reading responseCode completes the exchange; an IOException here is not caught
                // and propagates out of apply.
                val code = conn.responseCode
                val msg = BooleanUtils.tag("CctTransportBackend")
                if (Log.isLoggable(msg, 4)) {
                    Log.i(msg, String.format("Status Code: %d", code))
                }
                BooleanUtils.logDebug("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"))
                BooleanUtils.logDebug("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"))
                // Example: a 307 gives UrlEntry(307, Location URL, 0), a 404 gives UrlEntry(404,
                // null, 0), and only a 200 reads and parses the body.
                if (code == 302 || code == 301 || code == 307) {
                    UrlEntry(code, URL(conn.getHeaderField("Location")), 0L)
                } else if (code != 200) {
                    UrlEntry(code, null, 0L)
                } else {
                    conn.inputStream.use { inputStream ->
                        (if ("gzip" == conn.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }).use { stream ->
                            UrlEntry(code, null, ResponseParser.parse(BufferedReader(InputStreamReader(stream))).value)
                        }
                    }
                }
            }
            19 -> {
                // Kind 19 groups rows by the long in column 0, creating the set on first sight of
                // an id; rows (5, "a", "b") and (5, "c", "d") both land in map[5]. The map is the
                // output and the branch returns null.
                val map = target as MutableMap<Long, MutableSet<ResultRow>>
                val cursor = value as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    map.getOrPut(id) { HashSet() }.add(ResultRow(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
            // Kind 23 turns a session event into UTF-8 JSON bytes.
            23 -> {
                val logger = target as SessionEventLogger
                val session = value as SessionEvent
                val encoder = SessionEvents.sessionEventEncoder
                val sw = StringWriter()
                try {
                    // An IOException is swallowed, so whatever text was written before it,
                    // possibly none, is still logged and returned.
                    encoder.encode(session, sw)
                } catch (e: IOException) {
                    // Encoding failures are ignored
                }
                val sessionJson = sw.toString()
                Log.d("EventGDTLogger", "Session Event: $sessionJson")
                sessionJson.toByteArray(Charsets.UTF_8)
            }
            25 -> {
                // Kind 25 passes the nullable batch size unchanged to resolveResult.
                val worker = target as UploadWorker
                val batchSize = value as Int?
                UploadWorker.resolveResult(worker, batchSize)
            }
            else -> {
                // Every other kind treats the target as an EventPack and returns what passPack
                // gives for the nullable result.
                val pack = target as EventPack
                val result = value as Int?
                MetricEventSender.passPack(pack, result)
            }
        }
    }
}
