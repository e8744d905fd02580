/*
 * Bundles many small deferred actions into one Runnable: kind picks a branch of run(), and first
 * and second carry that branch's two operands, cast to whatever types that branch expects. The
 * branches handle billing-client callbacks and timeouts, Firebase token refresh and listener
 * notification, VPN profile and tile actions, subscriber and observer deliveries, disposable
 * slots, and engine, polling and XHR transport events. The three constructors take their arguments
 * in different orders, and the third always sets kind 6. Kind 25 builds a kind-24 instance around
 * itself to pause a polling transport.
 */
package com.free.vpn.proxy.hotspot;

import android.content.ComponentName;
import android.content.Context;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzahb;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException;

import de.blinkt.openvpn.OpenVPNTileService;

import io.reactivex.Observable;
import io.socket.engineio.client.EngineIOException;
import io.socket.utf8.UTF8Exception;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

/** Runs one of several actions, selected by {@link #kind}. */
public final class DispatchRunnable3 implements Runnable {
    /**
     * Values 0 to 28 have their own branch; any other value falls to the default branch, which
     * expects an XhrRequest and an Object[].
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable3(int type, Object firstObj, Object secondObj) {
        this.kind = type;
        this.first = firstObj;
        this.second = secondObj;
    }

    @Override
    public final void run() {
        int type = this.kind;
        Object firstVal = this.first;
        Object secondVal = this.second;
        switch (type) {
            // Kinds 1, 2 and 3 share one pattern: log an event with code 24 and a per-kind code
            // (7, 3 or 9), then give the callback BillingResults.DEFAULT_RESULT with an empty
            // list, as a failure, or with zzu.zzk() respectively.
            case 0:
                if (ConnectionDebug.DEBUG) {
                    Objects.toString((ComponentName) secondVal);
                }
                ((ServiceConnectionHandler) firstVal).getClass();
                throw null;
            case 1:
                InAppBillingConnection myConn = (InAppBillingConnection) secondVal;
                ScheduleCallback callback = (ScheduleCallback) firstVal;
                myConn.logger.log(CoroutineUtils.buildLogEvent(24, 7, BillingResults.DEFAULT_RESULT));
                callback.onResult(BillingResults.DEFAULT_RESULT, new ArrayList());
                return;
            case 2:
                InAppBillingConnection myConn2 = (InAppBillingConnection) secondVal;
                MatchResultHolder callback2 = (MatchResultHolder) firstVal;
                myConn2.logger.log(CoroutineUtils.buildLogEvent(24, 3, BillingResults.DEFAULT_RESULT));
                callback2.onFailure(BillingResults.DEFAULT_RESULT);
                return;
            case 3:
                InAppBillingConnection connection = (InAppBillingConnection) secondVal;
                DecodeCallback paymentCallback = (DecodeCallback) firstVal;
                connection.logger.log(CoroutineUtils.buildLogEvent(24, 9, BillingResults.DEFAULT_RESULT));
                paymentCallback.onResult(BillingResults.DEFAULT_RESULT, zzu.zzk());
                return;
            case 4:
                // Timeout watchdog: only a future that is neither done nor cancelled is cancelled
                // with interruption, and only then does the optional timeout runnable run; for a
                // finished future the branch does nothing.
                Future taskFuture = (Future) secondVal;
                Runnable timeoutRunnable = (Runnable) firstVal;
                if (!taskFuture.isDone() && !taskFuture.isCancelled()) {
                    taskFuture.cancel(true);
                    zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                    if (timeoutRunnable != null) {
                        timeoutRunnable.run();
                    }
                }
                break;
            case 5:
                InAppBillingConnection conn = (InAppBillingConnection) secondVal;
                BillingOutcome res = (BillingOutcome) firstVal;
                // The result reaches the BroadcastManager's dispatchCallback if one is set;
                // otherwise it is dropped and only a warning is logged.
                if (((BroadcastManager) conn.holder.c).dispatchCallback != null) {
                    ((BroadcastManager) conn.holder.c).dispatchCallback.notifyResult(res, null);
                    return;
                }
                int unusedCode = BroadcastManager.DEFAULT_CODE;
                ((BroadcastManager) conn.holder.c).getClass();
                zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
                return;
            case 6:
                String apiKey = (String) secondVal;
                // The second operand is the API key checked by the kind-6 constructor. A token
                // refresh starts only when a user is signed in, and failures go to a
                // DecodeCallback that wraps this runnable; with no user the branch ends without
                // doing anything.
                FirebaseAuth auth = FirebaseAuth.getInstance(AppContext.create(apiKey));
                AuthUser loginUser = auth.f;
                if (loginUser != null) {
                    zzahb tokenData = ((FirebaseUserImpl) loginUser).token;
                    tokenData.zzj();
                    String token = tokenData.zzf();

                    TokenRefreshCallback tokenCallback = new TokenRefreshCallback(auth, 1);

                    Task task = auth.e.zzk(auth.a, loginUser, token, tokenCallback);
                    TokenLog.LOGGER.debug("Token refreshing started");
                    task.addOnFailureListener(new DecodeCallback(this));
                    return;
                }
                break;
            case 7:
                FirebaseAuthMissingActivityForRecaptchaException ex = (FirebaseAuthMissingActivityForRecaptchaException) firstVal;
                ((VerificationCallback) secondVal).onVerificationFailed(ex);
                return;
            case 8:
                FirebaseAuth authInstance = (FirebaseAuth) secondVal;
                Iterator it = authInstance.c.iterator();
                if (it.hasNext()) {
                    TextFormatter.throwIfNotNull(it.next());
                    throw null;
                }
                // Each listener in the second collection is called in turn; a CopyOnWriteArrayList
                // iterator walks a snapshot, so listeners added or removed during call() do not
                // disturb this loop.
                Iterator it2 = ((CopyOnWriteArrayList) authInstance.b).iterator();
                while (it2.hasNext()) {
                    Callback2 listener = (Callback2) it2.next();
                    listener.call();
                }
                break;
            case 9:
                ClassLoaderInstaller installer = (ClassLoaderInstaller) firstVal;
                ClassLoaderHolder classLoaderHolder = (ClassLoaderHolder) secondVal;
                ClassLoaderInstaller.install(installer, classLoaderHolder);
                return;
            case 10:
                OpenVPNTileService service = (OpenVPNTileService) firstVal;
                VpnProfileHandle profile = (VpnProfileHandle) secondVal;
                int tileState = OpenVPNTileService.a;
                service.a(profile);
                return;
            case 11:
                VpnProfileHandle vpnProfile = (VpnProfileHandle) firstVal;
                Context ctx = (Context) secondVal;
                // Moves the profile to state 5, passing the Context as the second operand.
                vpnProfile.setState(5, ctx);
                break;
            case 12:
                MessageWrapper messageWrapper = (MessageWrapper) secondVal;
                TransportHolder transportHolder = (TransportHolder) firstVal;
                ((BaseTransport) transportHolder.transport).onConfigChanged(messageWrapper);
                return;
            case 13:
                WakeUpRequest metaInfo = (WakeUpRequest) firstVal;
                // A pair with an empty first element is offered on every path, including a null
                // builder: its second element is the builder's value when has(2) holds, otherwise
                // its text when has(1) holds, otherwise null. has(2) is checked first, so it wins
                // when both hold.
                WorkerClassMapBuilder builder = metaInfo.getHelper().build(true);

                LinkedBlockingQueue queue = (LinkedBlockingQueue) secondVal;

                Pair tokenPair;
                if (builder != null && builder.has(2)) {
                    tokenPair = Pair.create("", (String) builder.value);
                } else if (builder != null && builder.has(1)) {
                    tokenPair = Pair.create("", (String) builder.text);
                } else {
                    tokenPair = Pair.create("", null);
                }

                queue.offer(tokenPair);
                return;
            case 14:
                TimedSubscriber subscriber = (TimedSubscriber) firstVal;
                // The finally block disposes the worker even if the downstream onError throws.
                try {
                    subscriber.downstream.onError((Throwable) secondVal);
                } finally {
                    subscriber.worker.dispose();
                }
                return;
            case 15:
                TimedSubscriber subscriber2 = (TimedSubscriber) firstVal;
                // Unlike kind 14, delivering a value leaves the worker running.
                subscriber2.downstream.onNext(secondVal);
                return;
            case 16:
                SchedulingObservable schedulingObs = (SchedulingObservable) firstVal;

                UpstreamSource source = schedulingObs.source;
                ObserverWrapper wrapperObserver = (ObserverWrapper) secondVal;
                ((Observable) source).d(wrapperObserver);
                return;
            case 17:
                DelayObserver delayDownstream = (DelayObserver) firstVal;
                Throwable error = (Throwable) secondVal;
                delayDownstream.downstream.onError(error);
                return;
            case 18:
                DelayObserver delayDownstream2 = (DelayObserver) firstVal;
                delayDownstream2.downstream.onSuccess(secondVal);
                return;
            case 19:
                DisposableEntry entry = (DisposableEntry) secondVal;
                ReplaceableSlot slot = entry.disposable;
                // The new disposable is created from the entry before slot.getClass() runs, so a
                // null slot fails with a NullPointerException only after create has been called,
                // and before replace.
                TaskDisposable disposable = ((DisposableFactory) firstVal).create(entry);
                slot.getClass();
                DisposableSlots.replace(slot, disposable);
                break;
            case 20:
                ClosableEntry entryClose = (ClosableEntry) secondVal;
                // The entry is marked closed before it is removed from the registry.
                entryClose.closed = true;
                ((EntryRegistry) firstVal).entries.remove((ClosableEntry) secondVal);
                return;
            case 21:
                EngineSocket socketInstance = (EngineSocket) secondVal;
                socketInstance.emitEvent("error", new EngineIOException("No transports available"));
                return;
            case 22:
                EngineSocket engine = (EngineSocket) secondVal;
                Logger logger = EngineSocket.LOGGER;
                // The socket is closed first, and then the transport's own close is handed to
                // ThreadRunner as a DisconnectTask instead of running on this thread.
                engine.close("forced close", null);
                EngineSocket.LOGGER.fine("socket closing - telling transport to close");
                EngineTransport trans = engine.transport;
                trans.getClass();
                ThreadRunner.execute(new DisconnectTask(trans, 1));
                return;
            case 23:
                EngineTransport engineTransport = (EngineTransport) firstVal;
                // Sending is allowed only while the transport is OPEN. A UTF8Exception from send
                // is wrapped in a RuntimeException, and any other exception is rethrown unchanged.
                if (engineTransport.readyState != TransportState.OPEN) {
                    throw new RuntimeException("Transport not open");
                }
                try {
                    engineTransport.send((KeyValuePair[]) secondVal);
                    return;
                } catch (Exception ex2) {
                    if (ex2 instanceof UTF8Exception) {
                        throw new RuntimeException(ex2);
                    }
                    throw ex2;
                }
            case 24:
                PollingTransport.LOGGER.fine("paused");
                PollingTransport transObj = (PollingTransport) secondVal;
                transObj.readyState = TransportState.PAUSED;
                Runnable r = (Runnable) ((DispatchRunnable3) firstVal).second;
                r.run();
                return;
            case 25:
                PollingTransport polling = (PollingTransport) firstVal;
                Logger pollLogger = PollingTransport.LOGGER;
                // readyState becomes PAUSED right away, even while a poll or write is still
                // pending; kind 24 sets it again when it runs.
                polling.readyState = TransportState.PAUSED;
                DispatchRunnable3 pauseAction = new DispatchRunnable3(24, this, polling);
                if (polling.polling || !polling.writable) {
                    // pause once every pending poll or write has finished
                    int[] totalPending = {0};
                    if (polling.polling) {
                        PollingTransport.LOGGER.fine("we are currently polling - waiting to pause");
                        totalPending[0] = totalPending[0] + 1;
                        polling.addOnceCallback("pollComplete", new CountdownCallback(totalPending, pauseAction, 0));
                    }
                    if (!polling.writable) {
                        PollingTransport.LOGGER.fine("we are currently writing - waiting to pause");
                        totalPending[0] = totalPending[0] + 1;
                        polling.addOnceCallback("drain", new CountdownCallback(totalPending, pauseAction, 1));
                    }
                    return;
                }
                // With no poll in progress and the transport writable, the pause runs at once.
                pauseAction.run();
                return;
            case 26:
                PollingTransport pollingTransport = (PollingTransport) secondVal;
                // writable is set before "drain" is emitted, so the state is already true when the
                // event fires.
                pollingTransport.writable = true;
                pollingTransport.emitEvent("drain");
                return;
            case 27:
                XhrRequest xhrReq = (XhrRequest) firstVal;
                Object[] objects = (Object[]) secondVal;
                // Expects at least one element; the first is forwarded as the "responseHeaders"
                // payload.
                xhrReq.transport.emitEvent("responseHeaders", objects[0]);
                return;
            case 28:
                Exception exception = null;
                Object[] objects2 = (Object[]) secondVal;
                // An empty array or a first element that is not an Exception results in a null
                // cause passed to emitError.
                Object exObj = objects2.length > 0 ? objects2[0] : null;
                if (exObj instanceof Exception)
                    exception = (Exception) exObj;
                EngineTransport transport = ((XhrRequest) firstVal).transport;
                Logger xhrReqLogger = XhrSupport.LOGGER;
                transport.emitError("xhr post error", exception);
                return;
            default:
                // Strings and byte arrays go to the matching onData overload; any other payload,
                // or an empty array, is ignored.
                Object[] payloadObjs = (Object[]) secondVal;
                Object payload = payloadObjs.length > 0 ? payloadObjs[0] : null;
                if (payload instanceof String) {
                    ((XhrRequest) firstVal).transport.onData((String) payload);
                } else if (payload instanceof byte[]) {
                    ((XhrRequest) firstVal).transport.onData((byte[]) payload);
                }
                return;
        }
    }
    /**
     * The first positional argument is stored in second and the next one in first. Example: new
     * DispatchRunnable3(conn, callback, 1) gives second = conn and first = callback, which matches
     * the casts in kind 1.
     */
    public DispatchRunnable3(Object o, Object o2, int kind) {
        this.kind = kind;
        this.second = o;
        this.first = o2;
    }
    public DispatchRunnable3(TokenLog tokenLog, String str) {
        this.kind = 6;
        this.first = tokenLog;
        // checkNotEmpty throws on a null or empty key, so kind 6 always receives a non-empty
        // string.
        this.second = Preconditions.checkNotEmpty(str);
    }
}
