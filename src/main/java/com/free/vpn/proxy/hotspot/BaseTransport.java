/*
 * Provides an abstract base whose single data field holds a different object depending on the
 * constructor. The default constructor fills it with a concurrent map from event names to listener
 * queues, and the other constructors store whatever object the caller passes, such as a list, a
 * token type or a component holder. The callback methods register, fire and unregister listeners
 * through that map. Every other accessor casts data to the type it needs, so it works only on an
 * instance built with a matching object and otherwise throws ClassCastException. The state field
 * holds the tag each constructor sets, and only tag 0 changes toString.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class BaseTransport implements Transport {
    public int state;
    public Object data;

    public BaseTransport() {
        this.state = 6;
        this.data = new ConcurrentHashMap();
    }

    public static void clearBuilder(StringBuilder sb) {
        if (sb != null) {
            sb.delete(0, sb.length());
        }
    }

    /**
     * Looks up the queue for the event and, when it is absent, installs a new one with
     * putIfAbsent. If another thread installed one first, that existing queue is used, so both
     * threads' listeners end up in one queue. Adding the same listener twice queues it twice.
     */
    public final void addCallback(String str, SocketEmitterListener socketEmitterListener) {
        ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) ((ConcurrentMap) this.data).get(str);
        if (concurrentLinkedQueue == null) {
            ConcurrentLinkedQueue concurrentLinkedQueue2 = new ConcurrentLinkedQueue();
            ConcurrentMap concurrentMap = (ConcurrentMap) this.data;
            ConcurrentLinkedQueue concurrentLinkedQueue3 = (ConcurrentLinkedQueue) concurrentMap.putIfAbsent(str, concurrentLinkedQueue2);
            if (concurrentLinkedQueue3 != null) {
                concurrentLinkedQueue2 = concurrentLinkedQueue3;
            }
            concurrentLinkedQueue = concurrentLinkedQueue2;
        }
        concurrentLinkedQueue.add(socketEmitterListener);
    }

    /**
     * Queues a OnceListener that wraps the listener under the same event, and removeCallback also
     * matches the wrapped listener, so the caller can cancel it with the original object.
     */
    public final void addOnceCallback(String str, SocketEmitterListener socketEmitterListener) {
        addCallback(str, new OnceListener(this, str, socketEmitterListener));
    }

    public abstract BaseTransport copy();

    public abstract KeyManagerHandle createKeyManager(KeyManagerParams keyManagerParams);

    public abstract KeyInstance createKey(CallbackMarker callbackMarker);

    /**
     * Calls each listener queued for the event in registration order, passing all of them the same
     * arguments, and an unknown event does nothing. The queue's iterator tolerates listeners being
     * added or removed during the loop, and an exception from a listener stops the rest.
     */
    public void dispatch(String str, Object... objArr) {
        ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) ((ConcurrentMap) this.data).get(str);
        if (concurrentLinkedQueue != null) {
            Iterator it = concurrentLinkedQueue.iterator();
            while (it.hasNext()) {
                ((SocketEmitterListener) it.next()).call(objArr);
            }
        }
    }

    public abstract KeyFormatSet getKeyFormats();

    public abstract String getKeyType();

    @Override
    public final List getItems() {
        return (List) this.data;
    }

    public abstract KeyBuffer replaceKey(int i, KeyBuffer keyBuffer);

    public abstract void setKeyId(String str);

    public abstract KeyInstance parseKey(KeyProto keyProto) throws InvalidProtocolBufferException;

    public abstract void validateKey(CallbackMarker callbackMarker) throws GeneralSecurityException;

    public final boolean isComment() {
        return ((TokenType) this.data) == TokenType.Comment;
    }

    public final boolean isDoctype() {
        return ((TokenType) this.data) == TokenType.Doctype;
    }

    public final boolean isEOF() {
        return ((TokenType) this.data) == TokenType.EOF;
    }

    public final boolean isEndTag() {
        return ((TokenType) this.data) == TokenType.EndTag;
    }

    @Override // java.lang.Object
    public String toString() {
        // Tag 0 expects data to be a list and renders it as values= followed by its elements, or
        // as an empty string when the list is empty. Every other tag falls back to
        // Object.toString.
        switch (this.state) {
            case 0:
                StringBuilder sb = new StringBuilder();
                if (!((List) this.data).isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(((List) this.data).toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public final boolean isStartTag() {
        return ((TokenType) this.data) == TokenType.StartTag;
    }

    /**
     * Removes only the first entry that equals the listener or is a OnceListener wrapping it, then
     * stops, so a listener registered twice needs two calls.
     */
    public final void removeCallback(String str, SocketEmitterListener socketEmitterListener) {
        ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) ((ConcurrentMap) this.data).get(str);
        if (concurrentLinkedQueue != null) {
            Iterator it = concurrentLinkedQueue.iterator();
            while (it.hasNext()) {
                SocketEmitterListener socketEmitterListener2 = (SocketEmitterListener) it.next();
                // Skip entries that neither are the listener nor wrap it in a once-listener
                if (!socketEmitterListener.equals(socketEmitterListener2) && (!(socketEmitterListener2 instanceof OnceListener) || !socketEmitterListener.equals(((OnceListener) socketEmitterListener2).listener))) {
                    continue;
                }
                it.remove();
                return;
            }
        }
    }

    public abstract MessageWrapper getDefaultConfig();

    @Override
    public final boolean isDone() {
        List list = (List) this.data;
        // Reports done when the list is empty, or when it holds exactly one keyframe value whose
        // isConstant is true. Two or more entries never count as done.
        return list.isEmpty() || ((List) this.data).size() == 1 && ((KeyframeValue) ((List) this.data).get(0)).isConstant();
    }

    /**
     * Creates the process-wide ContextSingleton on first use with double-checked locking on its
     * class. Later calls return that instance and ignore this holder's context.
     */
    public final ContextSingleton getInstance() {
        Context context = (Context) ((ComponentHolder) this.data).context;
        if (ContextSingleton.instance == null) {
            synchronized (ContextSingleton.class) {
                if (ContextSingleton.instance == null) {
                    ContextSingleton.instance = new ContextSingleton(context);
                }
            }
        }
        return ContextSingleton.instance;
    }

    public void onInit() {
    }

    /**
     * Sets only the tag and leaves data null, so any accessor that dereferences data throws
     * NullPointerException.
     */
    public BaseTransport(int i) {
        this.state = i;
    }

    /**
     * Only a RemoteConfigResult carrying non-empty config text is applied, and any other input
     * returns without changes.
     */
    public final void applyRemoteConfig(RemoteResult remoteResult) {
        if (remoteResult instanceof RemoteConfigResult) {
            String str = ((RemoteConfigResult) remoteResult).configData;
            if (!TextUtils.isEmpty(str)) {
                RemoteConfig parsed = RemoteConfig.parse(str);
                RemoteConfig remoteConfig = (RemoteConfig) ((ComponentHolder) this.data).priorityDir;
                // Merges and persists only when the parsed config differs from the current one, so
                // an unchanged payload causes no preference write.
                if (!remoteConfig.equals(parsed)) {
                    remoteConfig.mergeFrom(parsed);
                    io.sentry.o2 sentryHub = getSentryHub();
                    // Throws NullPointerException here when the hub is missing, before any
                    // preference access.
                    sentryHub.getClass();
                    try {
                        // The get call blocks until the preferences future completes. If that wait
                        // is interrupted or fails, the write is skipped and the in-memory merge
                        // stays.
                        SharedPreferences.Editor edit = ((SharedPreferences) ((Future) sentryHub.b).get()).edit();
                        edit.putString("FM_config_data", remoteConfig.serialize());
                        edit.apply();
                    } catch (InterruptedException | ExecutionException ignored) {
                    }
                }
                // Runs even when the config was unchanged, because it reads the merged current
                // config. The app key is written only when the stored value is missing or
                // different.
                if (!TextUtils.isEmpty(remoteConfig.appKey)) {
                    SettingsAccessor settingsInstance = ((ComponentHolder) this.data).getSettingsInstance();
                    String str2 = OpenInstallSettings.INSTANCE.appKey;
                    String str3 = remoteConfig.appKey;
                    KeyValueStore keyValueStore = settingsInstance.store;
                    String str4 = keyValueStore.get(str2);
                    if (str4 == null || !str4.equals(str3)) {
                        keyValueStore.put(str2, str3);
                    }
                }
            }
        }
    }

    public void onConfigChanged(MessageWrapper messageWrapper) {
    }

    public final ReportConfig getConfig() {
        return (ReportConfig) ((ComponentHolder) this.data).reportsDir;
    }

    public final io.sentry.o2 getSentryHub() {
        return (io.sentry.o2) ((ComponentHolder) this.data).secondaryDir;
    }

    public boolean shouldHandle(TaskRequest taskRequest) {
        return true;
    }

    public final MultiRoleHolder getSettings() {
        return (MultiRoleHolder) ((ComponentHolder) this.data).primaryDir;
    }

    public final AppSession getSession() {
        return ((ComponentHolder) this.data).getAppInstance();
    }

    /**
     * Delegates to the object-and-tag constructor with tag 1, so data holds the data source.
     */
    public BaseTransport(DataSource dataSource) {
        this(dataSource, 1);
        this.state = 1;
    }

    /**
     * Runs the onInit hook on the calling thread before submitting a TaskDispatcher to the shared
     * executor, so work done in onInit finishes before the task is queued.
     */
    public final void initAsync() {
        onInit();
        ExecutorHolder.EXECUTOR.execute(new TaskDispatcher(this, 12));
    }

    /**
     * Delegates with tag 7, storing the object as data.
     */
    public BaseTransport(Object obj) {
        this(obj, 7);
        this.state = 7;
    }

    public BaseTransport(Object obj, int i) {
        this.state = i;
        this.data = obj;
    }
}
