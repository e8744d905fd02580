/*
 * One class plays several unrelated roles, picked by the kind field, and reuses its six Object
 * fields for whatever each role stores, so every instance method casts them to the types its role
 * expects. Kind 0 creates and holds the Crashlytics directory tree under the app files dir, and
 * getSessionDirectory works inside it. Kind 4 holds the capture, report store, transport sender
 * and id provider used by sendReports. Kind 5 holds two per-session key stores that markSession
 * updates and attachLogs reads. Kind 8 holds the YAML constructor, registry, options and resolver
 * used by loadYaml and registerRepresenter. Instances made with any other kind number start empty
 * and serve as builders checked by buildBatteryState or buildTransportEvent, so a method only
 * works on an instance whose fields hold the types it casts to.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.yaml.snakeyaml.composer.ComposerException;
import org.yaml.snakeyaml.error.YAMLException;

public final class CrashlyticsCore {
    /**
     * Role tag set by the constructor; it decides what the six fields below hold, and toString
     * only treats kind 8 specially.
     */
    public int kind;
    /**
     * Depending on the role this holds the files dir, a Context, a transport name String, a
     * TagResolver, a CrashDataCapture, a MetadataFileStore or a Double.
     */
    public Object contextOrName;
    public Object primaryDir;
    public Object secondaryDir;
    public Object reportsDir;
    public Object priorityDir;
    public Object nativeDir;

    /**
     * Kinds 3 and 6 return at once and leave every field null, as do all values other than 7 and
     * 8, so those instances can be filled field by field as builders; 7 wires app services and 8
     * builds a YAML setup from default parts.
     */
    public CrashlyticsCore(int i) {
        this.kind = i;
        if (i != 3) {
            if (i != 6) {
                if (i != 7) {
                    if (i != 8) {
                        this.contextOrName = null;
                        this.primaryDir = null;
                        this.secondaryDir = null;
                        this.reportsDir = null;
                        this.priorityDir = null;
                        this.nativeDir = null;
                    } else {
                        initYaml(new TypedObjectBuilder(), new DefaultRegistry(), new DumpOptions(), new IntentUtils(), new TagResolver());
                    }
                } else {
                    // Kind 7 keeps a Handler on the main looper and the application context taken
                    // from OpenInstallSettings.
                    this.nativeDir = new Handler(Looper.getMainLooper());
                    this.contextOrName = OpenInstallSettings.INSTANCE.appContext;
                    this.reportsDir = new StateHolder();
                    this.priorityDir = new StateTracker();
                    ExecutorHolder executorHolder = new ExecutorHolder(18, 0);
                    Context context = (Context) this.contextOrName;
                    ContextLoader contextLoader = new ContextLoader(context);
                    // ContextLoader runs as a FutureTask on the executor from ExecutorHolder, and
                    // the task itself, not its result, is handed to the holder stored in
                    // secondaryDir.
                    FutureTask task = new FutureTask(contextLoader);
                    ((Executor) executorHolder.executor).execute(task);
                    this.secondaryDir = new io.sentry.o2(task);
                    // primaryDir is set last because ScopeHolder.getInstance receives this
                    // instance, whose other fields are already in place at that point.
                    this.primaryDir = ScopeHolder.getInstance(this);
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Copies the event into a builder, attaches the current log text when there is any, and
     * rebuilds the app section with both sorted key lists when either key store of crashlyticsCore
     * (a kind-5 instance) has entries. With no keys, the event is rebuilt with only the log
     * change.
     */
    public static SessionEvent attachLogs(SessionEvent event, LogFileStore logStore, CrashlyticsCore crashlyticsCore) {
        LazyResolveContext lazyResolveContext = new LazyResolveContext(event);
        String e = logStore.current.readAsString();
        if (e != null) {
            lazyResolveContext.log = new EventLog(e);
        } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "No log data to include with this event.", null);
        }
        // On a kind-5 instance, reportsDir and priorityDir are SessionSlots, and each slot's
        // current KeyValueStore is read from its markable reference.
        ArrayList sortedPairs = toSortedPairs(((KeyValueStore) ((AtomicMarkableReference) ((SessionSlot) crashlyticsCore.reportsDir).keysRef).getReference()).asMap());
        ArrayList sortedPairs2 = toSortedPairs(((KeyValueStore) ((AtomicMarkableReference) ((SessionSlot) crashlyticsCore.priorityDir).keysRef).getReference()).asMap());
        if (!sortedPairs.isEmpty() || !sortedPairs2.isEmpty()) {
            EventApplication app = (EventApplication) event.app;
            app.getClass();
            ExecutionInfo execution = app.execution;
            Boolean bool = app.background;
            Integer num = app.uiOrientation;
            UnmodifiableListWrapper unmodifiableListWrapper = new UnmodifiableListWrapper(sortedPairs);
            UnmodifiableListWrapper unmodifiableListWrapper2 = new UnmodifiableListWrapper(sortedPairs2);
            // execution and uiOrientation are required, but background may be null. For example,
            // with both missing the exception reads "Missing required properties: execution
            // uiOrientation".
            String str = "";
            if (execution == null) {
                str = " execution";
            }
            if (num == null) {
                str = str.concat(" uiOrientation");
            }
            if (str.isEmpty()) {
                lazyResolveContext.app = new EventApplication(execution, unmodifiableListWrapper, unmodifiableListWrapper2, bool, num);
                return lazyResolveContext.build();
            }
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return lazyResolveContext.build();
    }

    /**
     * Removes the path and everything under it if it exists. The debug message is written only
     * when the top path was deleted and debug logging (level 3) is on; a failed delete is silent.
     */
    public static void deleteStaleFile(File file) {
        if (file.exists()) {
            if (deleteRecursively(file)) {
                String concat = "Deleted previous Crashlytics file system: ".concat(file.getPath());
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", concat, null);
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Assembles a kind-4 instance. Reports are sent through a JSON-encoded
     * "FIREBASE_CRASHLYTICS_REPORT" transport from TransportHub, which is initialized with the
     * context before getInstance is called.
     */
    public static CrashlyticsCore create(Context context, InstallIdProvider idProvider, CrashlyticsCore fileStore, AppMetadata appMetadata, LogFileStore logStore, CrashlyticsCore metadata, StackTrimmer stackTrimmer, SettingsController settingsController, ReportLimiter reportLimiter, SessionPolicy sessionPolicy) {
        CrashDataCapture dataCapture = new CrashDataCapture(context, idProvider, appMetadata, stackTrimmer, settingsController);
        ReportStore reportStore = new ReportStore(fileStore, settingsController, sessionPolicy);
        ReportSerializer serializer = TransportSender.SERIALIZER;
        TransportHub.initialize(context);
        return new CrashlyticsCore(dataCapture, reportStore, new TransportSender(new CrashReportSender(TransportHub.getInstance().newFactory(new TransportDestination(TransportSender.ENDPOINT, TransportSender.ENDPOINT_KEY)).getTransport("FIREBASE_CRASHLYTICS_REPORT", new EncodingName("json"), TransportSender.TRANSFORM), settingsController.getSettings(), reportLimiter)), logStore, metadata, idProvider);
    }

    /**
     * Turns a String-to-String map into CustomAttribute pairs ordered by SortComparator(4). A null
     * key or value throws NullPointerException, and an empty map gives an empty list.
     */
    public static ArrayList toSortedPairs(Map map) {
        ArrayList arrayList = new ArrayList();
        arrayList.ensureCapacity(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            if (str != null) {
                String str2 = (String) entry.getValue();
                if (str2 != null) {
                    arrayList.add(new CustomAttribute(str, str2));
                } else {
                    throw new NullPointerException("Null value");
                }
            } else {
                throw new NullPointerException("Null key");
            }
        }
        Collections.sort(arrayList, new SortComparator(4));
        return arrayList;
    }

    /**
     * Synchronized on the class, so concurrent callers cannot interleave the delete-then-create
     * steps. A plain file at the path is deleted so a directory can take its place. If mkdirs
     * still fails, the error is only logged and the caller gets no signal.
     */
    public static synchronized void ensureDirectory(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                return;
            }
            String str = "Unexpected non-directory file: " + file + "; deleting file and creating new directory.";
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            file.delete();
        }
        if (!file.mkdirs()) {
            Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: " + file, null);
        }
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. The result
     * reflects only the top path, so a child that could not be removed shows up as false here.
     */
    public static boolean deleteRecursively(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File recursively : listFiles) {
                deleteRecursively(recursively);
            }
        }
        return file.delete();
    }

    /**
     * A null array gives an immutable empty list; otherwise the list is a fixed-size view backed
     * by the array.
     */
    public static List asListOrEmpty(Object[] objArr) {
        if (objArr == null) {
            return Collections.emptyList();
        }
        return Arrays.asList(objArr);
    }

    /**
     * Needs nativeDir to hold the metadata map already, since getAutoMetadata throws otherwise;
     * the entry lands in the map later passed to TransportEvent.
     */
    public final void putMetadata(String str, String str2) {
        getAutoMetadata().put(str, str2);
    }

    /**
     * Kind 8 only. The type description goes to the constructor and to the registry, and the
     * registry also records a class-to-tag entry when the description has a tag.
     */
    public final void registerRepresenter(TypeInfo typeInfo) {
        ((ObjectBuilder) this.secondaryDir).addTypeDescription(typeInfo);
        DefaultRegistry defaultRegistry = (DefaultRegistry) this.reportsDir;
        defaultRegistry.getClass();
        // The registry may still hold the shared immutable empty map, so it is replaced by a
        // HashMap before the first put; putting into the empty map would throw
        // UnsupportedOperationException.
        if (Collections.EMPTY_MAP == defaultRegistry.map) {
            defaultRegistry.map = new HashMap();
        }
        YamlTag tag = typeInfo.tag;
        Class cls = typeInfo.type;
        if (tag != null) {
            defaultRegistry.classTags.put(cls, tag);
        }
        // Each registered type takes the registry's property access, so registry-side lookups for
        // it stay consistent.
        typeInfo.propertyAccess = defaultRegistry.getPropertyAccess();
        defaultRegistry.map.put(cls, typeInfo);
    }

    /**
     * Builder check for DeviceInfo. The Double in contextOrName may be null, but the other five
     * fields must be set, and each missing one is named in the message. For example, with
     * primaryDir and secondaryDir unset the message begins "Missing required properties:
     * batteryVelocity proximityOn".
     */
    public final DeviceInfo buildBatteryState() {
        String concat;
        if (this.primaryDir == null) {
            concat = " batteryVelocity";
        } else {
            concat = "";
        }
        if (this.secondaryDir == null) {
            concat = concat.concat(" proximityOn");
        }
        if (this.reportsDir == null) {
            concat = VpnUtils.concatTwo(concat, " orientation");
        }
        if (this.priorityDir == null) {
            concat = VpnUtils.concatTwo(concat, " ramUsed");
        }
        if (this.nativeDir == null) {
            concat = VpnUtils.concatTwo(concat, " diskUsed");
        }
        // Values are cast only here, so each field must hold the type named in this constructor
        // call or a ClassCastException follows.
        if (concat.isEmpty()) {
            return new DeviceInfo((Double) this.contextOrName, (Integer) this.primaryDir, (Boolean) this.secondaryDir, (Integer) this.reportsDir, (Long) this.priorityDir, (Long) this.nativeDir);
        }
        throw new IllegalStateException("Missing required properties:".concat(concat));
    }

    /**
     * Builder check for TransportEvent: the Integer in primaryDir is optional, and all other
     * fields are required. For example, with no transport name and no payload the message is
     * "Missing required properties: transportName encodedPayload".
     */
    public final TransportEvent buildTransportEvent() {
        String concat;
        if (((String) this.contextOrName) == null) {
            concat = " transportName";
        } else {
            concat = "";
        }
        if (((EncodedPayload) this.secondaryDir) == null) {
            concat = concat.concat(" encodedPayload");
        }
        if (((Long) this.reportsDir) == null) {
            concat = VpnUtils.concatTwo(concat, " eventMillis");
        }
        if (((Long) this.priorityDir) == null) {
            concat = VpnUtils.concatTwo(concat, " uptimeMillis");
        }
        if (((Map) this.nativeDir) == null) {
            concat = VpnUtils.concatTwo(concat, " autoMetadata");
        }
        if (concat.isEmpty()) {
            return new TransportEvent((String) this.contextOrName, (Integer) this.primaryDir, (EncodedPayload) this.secondaryDir, (Long) this.reportsDir, (Long) this.priorityDir, (Map) this.nativeDir);
        }
        throw new IllegalStateException("Missing required properties:".concat(concat));
    }

    /**
     * Lazily creates one process-wide AppClient under AppClient.LOCK from the application context.
     * Later calls return that first instance whatever context or holder this object carries.
     */
    public final AppClient getAppInstance() {
        Context context = (Context) this.contextOrName;
        io.sentry.o2 holder = (io.sentry.o2) this.secondaryDir;
        synchronized (AppClient.LOCK) {
            if (AppClient.instance == null) {
                AppClient.instance = new AppClient(context.getApplicationContext(), holder);
            }
        }
        return AppClient.instance;
    }

    /**
     * Throws instead of returning null, so putMetadata fails fast when the map was never set.
     */
    public final Map getAutoMetadata() {
        Object obj = this.nativeDir;
        if (((Map) obj) != null) {
            return (Map) obj;
        }
        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }

    /**
     * On kind 0, secondaryDir is open-sessions. The subdirectory named by str is created if
     * needed, and the mkdirs result is ignored. The returned File for str2 inside it is not
     * created.
     */
    public final File getSessionDirectory(String str, String str2) {
        File file = new File((File) this.secondaryDir, str);
        file.mkdirs();
        return new File(file, str2);
    }

    /**
     * Same lazy, lock-guarded pattern as getAppInstance: the first AppSettings built from the
     * application context is shared by every later call.
     */
    public final AppSettings getSettingsInstance() {
        Context context = (Context) this.contextOrName;
        synchronized (AppSettings.LOCK) {
            if (AppSettings.instance == null) {
                AppSettings.instance = new AppSettings(context.getApplicationContext());
            }
        }
        return AppSettings.instance;
    }

    /**
     * Parses exactly one YAML document and builds it as a Map. A stream holding only comments
     * becomes an empty block mapping that carries those comments. A second document raises
     * ComposerException. An empty stream or a null-tagged root is built through the NULL
     * construct.
     */
    public final Object loadYaml(String str) {
        TextStreamReader reader = new TextStreamReader(str);
        Object defaults = Source2.DEFAULTS;
        ((IntentUtils) this.nativeDir).getClass();
        Source2 source2 = new Source2(reader);
        TagResolver resolver = (TagResolver) this.contextOrName;
        IntentUtils loaderOptions = (IntentUtils) this.nativeDir;
        YamlComposer yamlComposer = new YamlComposer(source2, resolver, loaderOptions);
        ObjectBuilder constructor = (ObjectBuilder) this.secondaryDir;
        constructor.getClass();
        // The first event is consumed before the stream-end check, so an input with no document
        // skips composing entirely.
        source2.nextEvent();
        // 10 is the stream-end event id
        boolean streamEnded = source2.checkEvent(10);
        TextMark noMark = null;
        CacheValue node;
        if (!streamEnded) {
            CommentCollector comments = yamlComposer.commentCollector;
            comments.collect();
            if (source2.checkEvent(10)) {
                // Only comments are left: wrap them in an empty block mapping
                List commentLines = comments.consume();
                TextMark startMark = ((CommentEntry) commentLines.get(0)).startMark;
                List children = Collections.emptyList();
                YamlTag tag = YamlTag.COMMENT;
                FlowMode mode = FlowMode.BLOCK;
                node = new MapNode(tag, false, children, startMark, mode);
                node.blockComments = commentLines;
            } else {
                // Steps past the document start so composeNode begins at the root node; comments
                // after the root are kept as its end comments.
                source2.nextEvent();
                node = yamlComposer.composeNode(null);
                comments.collect();
                if (!((List) comments.items).isEmpty()) {
                    node.endComments = comments.consume();
                }
                // Consumes the document end, then clears the composer's node cache and visiting
                // set so nothing carries over into another parse.
                source2.nextEvent();
                yamlComposer.nodeCache.clear();
                yamlComposer.visiting.clear();
            }
        } else {
            node = null;
        }
        // Anything other than stream end at this point is a second document; the error points at
        // the root's start mark, or null when there was no root.
        if (!source2.checkEvent(10)) {
            YamlEvent event = source2.nextEvent();
            TextMark contextMark = node != null ? node.startMark : noMark;
            TextMark problemMark = event.startMark;
            throw new ComposerException("expected a single document in the stream", contextMark, "but found another document", problemMark);
        }
        source2.nextEvent();
        Object result;
        if (node != null && !YamlTag.NULL.equals(node.tag)) {
            // The root tag is replaced by the Map tag, so the result is built as a Map whatever
            // tag the document gave it.
            node.tag = new YamlTag(Map.class);
            HashSet inProgress = constructor.inProgress;
            HashMap constructed = constructor.constructed;
            try {
                result = constructor.constructObject(node);
                constructor.finishPending();
            } catch (RuntimeException e) {
                // With wrapExceptions set, non-YAML runtime errors are rethrown as YAMLException.
                // initYaml clears that flag, so errors pass through unchanged. The finally block
                // always empties the constructed and in-progress tables, so a failed load leaves
                // no state for the next call.
                if (constructor.wrapExceptions && !(e instanceof YAMLException)) {
                    throw new YAMLException(e);
                }
                throw e;
            } finally {
                constructed.clear();
                inProgress.clear();
            }
        } else {
            result = ((NodeConstruct) constructor.constructs.get(YamlTag.NULL)).construct(node);
        }
        return result;
    }

    /**
     * Kind 4. Loads every stored report file, deletes files that cannot be read, and sends the
     * reports whose session id equals str, or all reports when str is null. The returned Task
     * completes once every per-report task has finished, and at once when nothing matched.
     */
    public final Task sendReports(String str, Executor executor) {
        ArrayList arrayList;
        ReportStore reportStore = (ReportStore) this.primaryDir;
        ArrayList<File> reportFiles = reportStore.listReportFiles();
        ArrayList arrayList2 = new ArrayList();
        for (File file : reportFiles) {
            try {
                ReportSerializer serializer = ReportStore.SERIALIZER;
                // Only an IOException gets the file logged and deleted; any other exception from
                // reading or parsing leaves sendReports.
                String text = ReportStore.readText(file);
                serializer.getClass();
                arrayList2.add(new SessionReport(ReportSerializer.parseReport(text), file.getName(), file));
            } catch (IOException e) {
                Log.w("FirebaseCrashlytics", "Could not load report file " + file + "; deleting", e);
                file.delete();
            }
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            SessionReport sessionReport = (SessionReport) it.next();
            if (str == null || str.equals(sessionReport.sessionId)) {
                TransportSender transportSender = (TransportSender) this.secondaryDir;
                // A report without an installation id gets one through TaskResults.await. If that
                // fails, the report is rebuilt with a null id and still sent.
                if (((CrashReport) sessionReport.report).installationId == null) {
                    Task idTask = ((InstallationManager) ((InstallIdProvider) this.nativeDir).installations).getId();
                    String str2 = null;
                    try {
                        str2 = (String) TaskResults.await(idTask);
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Failed to retrieve Firebase Installation ID.", e);
                    }
                    CrashReport crashReport = (CrashReport) sessionReport.report;
                    crashReport.getClass();
                    CrashReportBuilder builder = new CrashReportBuilder(crashReport);
                    builder.installationId = str2;
                    sessionReport = new SessionReport(builder.build(), sessionReport.sessionId, sessionReport.file);
                }
                CrashReportSender crashReportSender = transportSender.sender;
                // A non-null str marks an on-demand send. The report is recorded, then queued only
                // while the queue is below capacity, otherwise it is dropped and counted. Either
                // way the task completes at once with the report. For a full send, sendReport
                // decides when the task completes.
                boolean z = str != null;
                TaskCompletionSource taskCompletionSource;
                synchronized (crashReportSender.queue) {
                    taskCompletionSource = new TaskCompletionSource();
                    if (z) {
                        ((AtomicInteger) crashReportSender.listener.recorded).getAndIncrement();
                        if (crashReportSender.queue.size() < crashReportSender.capacity) {
                            ServiceStopper serviceStopper = ServiceStopper.LOGGER;
                            serviceStopper.debug("Enqueueing report: " + sessionReport.sessionId);
                            serviceStopper.debug("Queue size: " + crashReportSender.queue.size());
                            crashReportSender.executor.execute(new ReportSendTask(crashReportSender, sessionReport, taskCompletionSource));
                            serviceStopper.debug("Closing task for report: " + sessionReport.sessionId);
                        } else {
                            crashReportSender.computeLevel();
                            String concat = "Dropping report due to queue being full: " + sessionReport.sessionId;
                            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                                Log.d("FirebaseCrashlytics", concat, null);
                            }
                            ((AtomicInteger) crashReportSender.listener.dropped).getAndIncrement();
                        }
                        taskCompletionSource.trySetResult(sessionReport);
                    } else {
                        crashReportSender.sendReport(sessionReport, taskCompletionSource);
                    }
                }
                arrayList = arrayList3;
                // Each completion is continued on the given executor with
                // DispatchingCallback(this, 21) before it joins the whenAll set.
                arrayList.add(taskCompletionSource.getTask().continueWith(executor, new DispatchingCallback(this, 21)));
            } else {
                arrayList = arrayList3;
            }
            arrayList3 = arrayList;
        }
        return Tasks.whenAll(arrayList3);
    }

    public final void setEncodedPayload(EncodedPayload payload) {
        if (payload != null) {
            this.secondaryDir = payload;
            return;
        }
        // A null payload is refused here rather than surfacing later in buildTransportEvent.
        throw new NullPointerException("Null encodedPayload");
    }

    /**
     * Kind 5. Updates the key store in the second SessionSlot. When update reports no change,
     * nothing is persisted; otherwise the same store is re-set with its mark true and one
     * PersistTask is scheduled.
     */
    public final void markSession(String str) {
        SessionSlot sessionSlot = (SessionSlot) this.priorityDir;
        synchronized (sessionSlot) {
            if (((KeyValueStore) ((AtomicMarkableReference) sessionSlot.keysRef).getReference()).update(str)) {
                ((AtomicMarkableReference) sessionSlot.keysRef).set((KeyValueStore) ((AtomicMarkableReference) sessionSlot.keysRef).getReference(), true);
            } else {
                return;
            }
        }
        // The compareAndSet loop lets only one pending write exist. If another task already
        // occupies pendingWrite, this call returns and leaves the write to it. If the slot was
        // emptied between the failed CAS and the get, it retries.
        PersistTask persistTask = new PersistTask(sessionSlot, 1);
        AtomicReference atomicReference = (AtomicReference) sessionSlot.pendingWrite;
        while (true) {
            if (atomicReference.compareAndSet(null, persistTask)) {
                ((ScopeHolder) ((CrashlyticsCore) sessionSlot.owner).primaryDir).chainTask(persistTask);
                return;
            } else if (atomicReference.get() != null) {
                return;
            }
        }
    }

    public final void setTransportName(String str) {
        if (str != null) {
            this.contextOrName = str;
            return;
        }
        // A null name is refused here rather than surfacing later as a missing transportName.
        throw new NullPointerException("Null transportName");
    }

    @Override
    public final String toString() {
        // Only kind 8 stores a String in primaryDir: "Yaml:" followed by its identity hash. Every
        // other kind falls back to Object.toString.
        switch (this.kind) {
            case 8:
                return (String) this.primaryDir;
            default:
                return super.toString();
        }
    }

    /**
     * Kind 0. From API 28 the root name includes the process name, with every character other than
     * letters, digits and dots replaced by "_", so each process gets its own tree. For example,
     * process "com.app:remote" gives ".com.google.firebase.crashlytics.files.v2:com.app_remote".
     * Older versions share one v1 root.
     */
    public CrashlyticsCore(Context context) {
        this.kind = 0;
        this.contextOrName = context.getFilesDir();
        File file = new File((File) this.contextOrName, Build.VERSION.SDK_INT >= 28 ? ".com.google.firebase.crashlytics.files.v2" + File.pathSeparator + Application.getProcessName().replaceAll("[^a-zA-Z0-9.]", "_") : ".com.google.firebase.crashlytics.files.v1");
        ensureDirectory(file);
        this.primaryDir = file;
        // The four subdirectories (open-sessions, reports, priority-reports, native-reports) are
        // each ensured before being stored, so later methods can assume they exist unless mkdirs
        // failed.
        File file2 = new File((File) this.primaryDir, "open-sessions");
        ensureDirectory(file2);
        this.secondaryDir = file2;
        File file3 = new File((File) this.primaryDir, "reports");
        ensureDirectory(file3);
        this.reportsDir = file3;
        File file4 = new File((File) this.primaryDir, "priority-reports");
        ensureDirectory(file4);
        this.priorityDir = file4;
        File file5 = new File((File) this.primaryDir, "native-reports");
        ensureDirectory(file5);
        this.nativeDir = file5;
    }

    /**
     * Kind 1. An AssetManager is only available through a View's context; for any other callback,
     * a warning is logged and reportsDir stays null. nativeDir holds the ".ttf" suffix, and the
     * two maps start empty.
     */
    public CrashlyticsCore(Drawable.Callback callback) {
        this.kind = 1;
        this.contextOrName = new io.sentry.o2(1, null);
        this.primaryDir = new HashMap();
        this.secondaryDir = new HashMap();
        this.nativeDir = ".ttf";
        this.priorityDir = null;
        if (!(callback instanceof View)) {
            Logger5.warning("LottieDrawable must be inside of a view for images to work.");
            this.reportsDir = null;
            return;
        }
        this.reportsDir = ((View) callback).getContext().getAssets();
    }

    /**
     * Kind 8 from caller-supplied parts; the int constructor with 8 passes freshly made defaults
     * to the same setup.
     */
    public CrashlyticsCore(TypedObjectBuilder objectBuilder, DefaultRegistry registry, DumpOptions dumpOptions, IntentUtils loaderOptions, TagResolver resolver) {
        initYaml(objectBuilder, registry, dumpOptions, loaderOptions, resolver);
    }

    // Shared setup of the YAML variant; also used by CrashlyticsCore(8) with default parts.
    private void initYaml(TypedObjectBuilder objectBuilder, DefaultRegistry registry, DumpOptions dumpOptions, IntentUtils loaderOptions, TagResolver resolver) {
        PropertyAccess propertyAccess;
        this.kind = 8;
        // Property access is shared between constructor and registry. A constructor without an
        // explicit one adopts the registry's; otherwise a registry without one adopts the
        // constructor's. In either case every known TypeInfo is switched to the shared instance.
        // When both are explicit, each keeps its own.
        if (!(objectBuilder.explicitPropertyAccess)) {
            propertyAccess = registry.getPropertyAccess();
            objectBuilder.propertyAccess = propertyAccess;
            objectBuilder.explicitPropertyAccess = true;
            Iterator it = objectBuilder.typeDefinitions.values().iterator();
            while (it.hasNext()) {
                ((TypeInfo) it.next()).propertyAccess = propertyAccess;
            }
        } else if (!(registry.explicitPropertyAccess)) {
            propertyAccess = objectBuilder.getPropertyAccess();
            registry.propertyAccess = propertyAccess;
            registry.explicitPropertyAccess = true;
            Iterator it2 = registry.map.values().iterator();
            while (it2.hasNext()) {
                ((TypeInfo) it2.next()).propertyAccess = propertyAccess;
            }
        }
        this.secondaryDir = objectBuilder;
        // The constructor is made lenient, and wrapExceptions is cleared so loadYaml rethrows
        // runtime errors as they are.
        objectBuilder.lenient = true;
        ((ObjectBuilder) objectBuilder).wrapExceptions = false;
        // A zero or negative indent is rejected before any field is stored.
        if (dumpOptions.indent <= 0) {
            throw new YAMLException("Indicator indent must be smaller then indent.");
        }
        PropertyAccess registryAccess = registry.getPropertyAccess();
        // Read-only properties are switched off, and the cached readable-property set is cleared
        // along with the flag.
        if (registryAccess.allowReadOnly) {
            registryAccess.allowReadOnly = false;
            registryAccess.readableProperties.clear();
        }
        this.reportsDir = registry;
        this.priorityDir = dumpOptions;
        this.nativeDir = loaderOptions;
        this.contextOrName = resolver;
        this.primaryDir = "Yaml:" + System.identityHashCode(this);
    }

    public CrashlyticsCore(CrashDataCapture dataCapture, ReportStore reportStore, TransportSender transportSender, LogFileStore logStore, CrashlyticsCore metadata, InstallIdProvider idProvider) {
        this.kind = 4;
        this.contextOrName = dataCapture;
        this.primaryDir = reportStore;
        this.secondaryDir = transportSender;
        this.reportsDir = logStore;
        this.priorityDir = metadata;
        this.nativeDir = idProvider;
    }

    /**
     * Kind 5. Both SessionSlots point back to this instance; the second is flagged true, and it is
     * the one markSession updates. nativeDir starts as an unmarked null reference, and the
     * metadata store wraps fileStore.
     */
    public CrashlyticsCore(String str, CrashlyticsCore fileStore, ScopeHolder scopeHolder) {
        this.kind = 5;
        this.reportsDir = new SessionSlot((CrashlyticsCore) this, false);
        this.priorityDir = new SessionSlot((CrashlyticsCore) this, true);
        this.nativeDir = new AtomicMarkableReference((Object) null, false);
        this.secondaryDir = str;
        this.contextOrName = new MetadataFileStore(fileStore);
        this.primaryDir = scopeHolder;
    }
}
