/*
 * Runnable that packs many small deferred tasks into one class: the constructor stores a target
 * and an integer task type, and run() casts the target to the class that case expects and performs
 * one action. Tasks cover OpenVPN disconnect handling, device-state receiver setup, local proxy
 * setup, request-queue advancement, session timing, queue polling, Rx completion and disposal, and
 * Socket.IO and Engine.IO timeouts, reconnects, pings and transport upgrades. Each task type must
 * be paired with a target of the matching class, or run() throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.google.firebase.auth.FirebaseAuth;
import com.rd.PageIndicatorView;

import de.blinkt.openvpn.core.DeviceStateReceiver;
import de.blinkt.openvpn.core.OpenVPNService;

import io.socket.client.SocketIOException;

import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the case in run(); any value not listed falls to the default drain case.
     */
    public final int taskType;
    public final Object target;

    public TaskDispatcher(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((by.kirich1409.viewbindingdelegate.a) this.target).a = null;
                return;
            case 1:
                // Resets the client to state 0 and drops its service before logging the disconnect
                // event and delivering DISCONNECTED, so the callback sees the cleared client.
                ServiceConnectionCallback connectionCallback = (ServiceConnectionCallback) this.target;
                connectionCallback.client.connectionState = 0;
                connectionCallback.client.service = null;
                connectionCallback.client.eventLogger.log(EventFactory.create(24, 6, ResultConstants.DISCONNECTED));
                connectionCallback.deliverResult(ResultConstants.DISCONNECTED);
                return;
            case 2:
                Iterator iterator = ((FirebaseAuth) this.target).d.iterator();
                if (iterator.hasNext()) {
                    TypeCasts.cast(iterator.next());
                    throw null;
                }
                return;
            // Sets the holder's thread-local flag to TRUE, visible only on the thread running this
            // task.
            case 3:
                ((ThreadLocal) ((MultiRoleHolder) this.target).quaternary).set(Boolean.TRUE);
                return;
            // Hides the page indicator with its animation.
            case 4:
                ((PageIndicatorView) this.target).manager.a().getClass();
                ((PageIndicatorView) this.target).hideWithAnimation();
                return;
            case 5:
                DeviceStateReceiver deviceStateReceiver = (DeviceStateReceiver) this.target;
                // Only a pending disconnect is completed: c becomes DISCONNECTED, d does too if it
                // was also pending, and the management thread is paused; any other state leaves
                // everything untouched.
                if (deviceStateReceiver.c == ConnectState.PENDINGDISCONNECT) {
                    ConnectState disconnected = ConnectState.DISCONNECTED;
                    deviceStateReceiver.c = disconnected;
                    if (deviceStateReceiver.d == ConnectState.PENDINGDISCONNECT) {
                        deviceStateReceiver.d = disconnected;
                    }
                    ((ManagementThread) deviceStateReceiver.b).pause(deviceStateReceiver.b());
                    return;
                }
                return;
            case 6:
                if (((OpenVPNService) this.target).v != null) {
                    ((OpenVPNService) this.target).r();
                }
                OpenVPNService openVPNService = (OpenVPNService) this.target;
                ManagementThread managementThread = openVPNService.y;
                // Under the service lock, builds a DeviceStateReceiver bound to the management
                // thread, registers it for connectivity change and screen on and off broadcasts,
                // and adds it as a log listener.
                synchronized (openVPNService) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    intentFilter.addAction("android.intent.action.SCREEN_OFF");
                    intentFilter.addAction("android.intent.action.SCREEN_ON");
                    openVPNService.v = new DeviceStateReceiver(managementThread);
                    openVPNService.v.c(openVPNService);
                    openVPNService.registerReceiver(openVPNService.v, intentFilter);
                    Logger2.addListener(openVPNService.v);
                }
                return;
            case 7:
                ManagementThread proxyThread = (ManagementThread) this.target;
                Vector vector = ManagementThread.activeThreads;
                proxyThread.sendProxyCommand(3, "127.0.0.1", Integer.toString(9050), false);
                if (ProxyHelper.instance == null) {
                    ProxyHelper.instance = new ProxyHelper();
                }
                ProxyHelper.instance.removeCallback(proxyThread.statusCallback);
                return;
            case 8:
                AppBootstrap appBootstrap = (AppBootstrap) this.target;
                // Releases the user-set wait lock first, then asks the request queue to process
                // its next item, passing a label string.
                appBootstrap.requestQueue.unlockWait(WaitLock.USER_SET_WAIT_LOCK);
                appBootstrap.requestQueue.processNext("removeSessionInitializationDelay");
                return;
            case 9:
                ((RequestTask) this.target).requestQueue.processNext("onPostExecuteInner");
                return;
            case 10:
                ColorResolver.apply(ColorResolver.resolve((qu1) this.target, ""));
                return;
            case 11:
                ((EventReporter) this.target).report("lifecycle");
                return;
            case 12:
                System.currentTimeMillis();
                final BaseTransport baseTransport = (BaseTransport) this.target;
                // Loads the transport's default config on the current thread, then posts it inside
                // a DispatchRunnable3 to a Handler held in the transport's data object.
                final MessageWrapper defaultConfig = baseTransport.getDefaultConfig();
                ((Handler) ((q31) baseTransport.data).nativeDir).post(new DispatchRunnable3(12, this, defaultConfig));
                System.currentTimeMillis();
                return;
            case 13:
                // Acts only when the timer is both running and enabled; clearing running first
                // makes a second run of this task do nothing.
                if (((SessionTimer) this.target).running && ((SessionTimer) this.target).enabled) {
                    ((SessionTimer) this.target).running = false;
                    SessionTimer sessionTimer = (SessionTimer) this.target;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long elapsed = uptimeMillis - sessionTimer.startUptime;
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(elapsed);
                    MultiRoleHolder multiRoleHolder = sessionTimer.holder;
                    // Sessions under one whole second are dropped: 1500 ms elapsed converts to 1 s
                    // and is reported, 999 ms converts to 0 and is not.
                    if (seconds < 1) {
                        return;
                    }
                    // Reports the current wall-clock time and elapsed seconds as message 21 on the
                    // holder's event handler.
                    LongPair longPair = new LongPair(System.currentTimeMillis(), seconds);
                    longPair.flagged = true;
                    EventHandler eventHandler = (EventHandler) multiRoleHolder.tertiary;
                    Message message = Message.obtain();
                    message.what = 21;
                    message.obj = longPair;
                    eventHandler.sendMessage(message);
                    return;
                }
                return;
            case 14:
                // Polls the queue with a growing timeout, discards any item, and sends message 23
                // after every poll; the timeout goes 100, 1000, then stays at 10000 ms. The loop
                // never returns and interruptions during a poll are ignored.
                int i = 100;
                while (true) {
                    try {
                        ((LinkedBlockingQueue) ((MultiRoleHolder) this.target).secondary).poll(i, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ignored) {
                    }
                    EventHandler pollHandler = (EventHandler) ((MultiRoleHolder) this.target).tertiary;
                    Message pollMessage = Message.obtain();
                    pollMessage.what = 23;
                    pollMessage.obj = null;
                    pollHandler.sendMessage(pollMessage);
                    i = Math.min(i * 10, 10000);
                }
            case 15:
                // Completes the downstream subscriber; the finally block disposes the worker even
                // if onComplete throws.
                try {
                    ((TimedSubscriber) this.target).downstream.onComplete();
                    return;
                } finally {
                    ((TimedSubscriber) this.target).worker.dispose();
                }
            case 16:
                ((a91) this.target).upstream.cancel();
                return;
            case 17:
                ((DisposableHolder) this.target).disposable.dispose();
                return;
            case 18:
                // Connect timeout: logs, destroys the pending connect handle, queues a kind 1
                // ProcessingObservableSource for the socket on the event loop, then emits an error
                // with SocketIOException("timeout") and a connect_timeout event carrying the
                // timeout value.
                SocketManager.LOGGER.fine(String.format("connect attempt timed out after %d", ((ConnectTimeoutTask) this.target).timeout));
                ((ConnectTimeoutTask) this.target).handle.destroy();
                EngineSocket timedOutSocket = ((ConnectTimeoutTask) this.target).socket;
                EventLoop.exec(new ProcessingObservableSource(timedOutSocket, 1));
                ((ConnectTimeoutTask) this.target).socket.emit("error", new SocketIOException("timeout"));
                ((ConnectTimeoutTask) this.target).manager.emitEvent("connect_timeout", ((ConnectTimeoutTask) this.target).timeout);
                return;
            case 19:
                // Does nothing when reconnecting is disabled; otherwise emits reconnect_attempt
                // and reconnecting with the backoff attempt count, re-checks skipReconnect after
                // those events, and only then queues the manager's open on the event loop.
                if (!((ReconnectTask) this.target).manager.skipReconnect) {
                    SocketManager.LOGGER.fine("attempting reconnect");
                    SocketManager reconnectManager = ((ReconnectTask) this.target).manager;
                    int attempts = reconnectManager.backoff.attempts;
                    reconnectManager.emitEvent("reconnect_attempt", attempts);
                    ((ReconnectTask) this.target).manager.emitEvent("reconnecting", attempts);
                    SocketManager openManager = ((ReconnectTask) this.target).manager;
                    if (openManager.skipReconnect) {
                        return;
                    }
                    final AppContextSupplier appContextSupplier = new AppContextSupplier(this);
                    EventLoop.exec(new ManagerRunnable(0, openManager, appContextSupplier));
                    return;
                }
                return;
            case 20:
                EngineSocket pingingSocket = ((DispatchRunnable) this.target).target;
                // Ping timeout: closes the socket with reason "ping timeout" unless it is already
                // CLOSED.
                if (pingingSocket.readyState == ReadyState.CLOSED) {
                    return;
                }
                pingingSocket.onClose("ping timeout", null);
                return;
            case 21:
                // The level check keeps the message from being formatted when FINE logging is off.
                if (EngineSocket.LOGGER.isLoggable(Level.FINE)) {
                    EngineSocket.LOGGER.fine(String.format("writing ping packet - expecting pong within %sms", Long.valueOf(((DispatchRunnable) this.target).target.pingTimeout)));
                }
                DispatchRunnable dispatchRunnable = (DispatchRunnable) this.target;
                EngineSocket pingSocket = dispatchRunnable.target;
                // Queues a kind 0 ProcessingObservableSource for the socket on the event loop,
                // then resets the ping timeout to the socket's pingTimeout value.
                EventLoop.exec(new ProcessingObservableSource(pingSocket, 0));
                EngineSocket timeoutSocket = dispatchRunnable.target;
                EngineSocket.resetPingTimeout(timeoutSocket, timeoutSocket.pingTimeout);
                return;
            case 22:
                ((ProcessingObservableSource) this.target).socket.emit("ping");
                return;
            case 23:
                ProbeCallback probeCallback = (ProbeCallback) this.target;
                // Abandons the upgrade if the probe already failed or the socket has closed
                // meanwhile.
                if (((UpgradeState) probeCallback.state).failed[0] || ReadyState.CLOSED == ((UpgradeState) probeCallback.state).socket.readyState) {
                    return;
                }
                // Runs the first cleanup action, switches the socket to the probed transport, and
                // sends a single upgrade packet through it on the event loop.
                EngineSocket.LOGGER.fine("changing transport and sending upgrade packet");
                ((UpgradeState) probeCallback.state).cleanup[0].run();
                UpgradeState stateForTransport = (UpgradeState) probeCallback.state;
                EngineSocket.setTransport(stateForTransport.socket, stateForTransport.transport[0]);
                KeyValuePair[] packets = {new KeyValuePair("upgrade", null)};
                final EngineTransport engineTransport = ((UpgradeState) probeCallback.state).transport[0];
                EventLoop.exec(new DispatchRunnable3(23, engineTransport, packets));
                // After the upgrade event, the shared transport slot is cleared and upgrading is
                // set false before flush, so flush runs with the upgrade finished.
                UpgradeState stateForEvent = (UpgradeState) probeCallback.state;
                stateForEvent.socket.emit("upgrade", stateForEvent.transport[0]);
                ((UpgradeState) probeCallback.state).transport[0] = null;
                EngineSocket upgradedSocket = ((UpgradeState) probeCallback.state).socket;
                upgradedSocket.upgrading = false;
                upgradedSocket.flush();
                return;
            case 24:
                ((Runnable) ((EngineCallback) this.target).target).run();
                return;
            case 25:
                // Marks the WebSocket transport CLOSED before emitting close, so close listeners
                // see the final state.
                WebSocketTransport webSocketTransport = ((CloseTask) this.target).transport;
                Logger logger = WebSocketTransport.LOGGER;
                webSocketTransport.readyState = TransportState.CLOSED;
                webSocketTransport.emit("close");
                return;
            default:
                // Treats the target as a CallbackHolder owned by a WebSocketTransport, marks that
                // transport writable again, and emits drain.
                WebSocketTransport drainedTransport = (WebSocketTransport) ((CallbackHolder) this.target).owner;
                drainedTransport.writable = true;
                drainedTransport.emit("drain");
                return;
        }
    }
}
