/*
 * Packs many small deferred actions into one Runnable. The constructor fixes a kind and two
 * objects, and run() switches on kind, casts target and argument to the types that branch needs,
 * and performs one action. The actions range from forwarding to a library static method, finishing
 * a job, publishing a provider once and completing a future, to forcing an upload, returning a
 * barcode scan result, adding a view row or updating cache files. Callers must pair each kind with
 * objects of the matching types, because a mismatched cast throws ClassCastException. Any kind
 * without its own case, including 14, runs the default branch.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat$FontCallback;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.FragmentStrictMode$Policy;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.window.embedding.ExtensionEmbeddingBackend$SplitListenerWrapper;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend$WindowLayoutChangeCallbackWrapper;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import de.blinkt.openvpn.activities.ConfigConverter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run(); every value from 0 to 27 except 14 has a case, and all other
     * values reach the default branch.
     */
    public final int kind;
    /**
     * First operand of the action, usually the object acted on, though kinds 4, 8 and 16 put a
     * String, a Runnable and a Callable here.
     */
    public final Object target;
    public final Object argument;

    public TaskRunner(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Adds a provider's contribution to a LazySet under the set's monitor. While values is still
     * null, the provider itself is queued in pendingProviders; otherwise provider.get() is called
     * and its result is stored in values. The lock makes the null check and the add a single step
     * for threads that synchronize on the same LazySet, and get() runs while the lock is held.
     */
    private final void addToSet() {
        LazySet lazySet = (LazySet) this.target;
        Supplier2 provider = (Supplier2) this.argument;
        synchronized (lazySet) {
            Set set;
            Object obj = provider;
            if (lazySet.values == null) {
                set = lazySet.pendingProviders;
            } else {
                set = lazySet.values;
                obj = provider.get();
            }
            set.add(obj);
        }
    }

    @Override
    public final void run() {
        String imagePath;
        switch (this.kind) {
            // Kinds 0 to 10 only pass target and argument to a static method of the named library
            // class; kind 8 passes them in reverse order, with the Runnable first.
            case 0:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.target, (Uri) this.argument);
                return;
            case 1:
                ViewTransition.a((ViewTransition) this.target, (View[]) this.argument);
                return;
            case 2:
                ResourcesCompat$FontCallback.b((ResourcesCompat$FontCallback) this.target, (Typeface) this.argument);
                return;
            case 3:
                FragmentStrictMode.b((FragmentStrictMode$Policy) this.target, (Violation) this.argument);
                return;
            case 4:
                FragmentStrictMode.a((String) this.target, (Violation) this.argument);
                return;
            case 5:
                DispatchQueue.a((DispatchQueue) this.target, (Runnable) this.argument);
                return;
            case 6:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.target, (Context) this.argument);
                return;
            case 7:
                MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) this.target, (String[]) this.argument);
                return;
            case 8:
                TransactionExecutor.a((Runnable) this.target, (TransactionExecutor) this.argument);
                return;
            case 9:
                ExtensionEmbeddingBackend$SplitListenerWrapper.a((ExtensionEmbeddingBackend$SplitListenerWrapper) this.target, (List) this.argument);
                return;
            case 10:
                SidecarWindowBackend$WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend$WindowLayoutChangeCallbackWrapper) this.target, (WindowLayoutInfo) this.argument);
                return;
            case 11:
                // Passing false for needsReschedule tells JobScheduler that the job is done and is
                // not to be rescheduled.
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                jobService.jobFinished(jobParameters, false);
                return;
            case 12:
                DeferredValue deferredValue = (DeferredValue) this.target;
                Supplier2 provider = (Supplier2) this.argument;
                // Publishes the provider at most once: if the delegate is no longer
                // EMPTY_DELEGATE, a provider was already set, so IllegalStateException is thrown.
                if (!(deferredValue.delegate == DeferredValue.EMPTY_DELEGATE)) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredHandler handler;
                // The pending handler is taken and cleared, and the delegate is set, together
                // under the lock; handle() is called only after the lock is released, so the
                // callback never runs while the DeferredValue monitor is held.
                synchronized (deferredValue) {
                    handler = deferredValue.pendingHandler;
                    deferredValue.pendingHandler = null;
                    deferredValue.delegate = provider;
                }
                handler.handle(provider);
                return;
            case 13:
                addToSet();
                return;
            case 15:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Process.setThreadPriority and StrictMode.setThreadPolicy act on the current
                // thread, so the wrapped runnable runs with the factory's priority and, when one
                // is set, its policy; nothing resets them afterwards.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 16:
                Callable callable = (Callable) this.target;
                ScheduleCallback scheduleCallback = (ScheduleCallback) this.argument;
                // Completes the future held in scheduleCallback.owner with the callable's result,
                // or with the exception it throws; only Exception is caught, so an Error escapes
                // run() and leaves the future unset.
                try {
                    Object call = callable.call();
                    DelayedResolvableFuture delayedResolvableFuture = (DelayedResolvableFuture) scheduleCallback.owner;
                    delayedResolvableFuture.set(call);
                    return;
                } catch (Exception e) {
                    DelayedResolvableFuture delayedResolvableFuture2 = (DelayedResolvableFuture) scheduleCallback.owner;
                    delayedResolvableFuture2.setException(e);
                    return;
                }
            case 17:
                CrashReportSender crashReportSender = (CrashReportSender) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    TransportEventSender transportEventSender = crashReportSender.transport;
                    TaskPriority taskPriority = TaskPriority.HIGHEST;
                    // instanceof is false for null, so a missing transport also takes the warning
                    // path; level 5 is Log.WARN, matching the Log.w call.
                    if (transportEventSender instanceof TransportEventSender) {
                        PrioritizedContext prioritized = transportEventSender.transportContext.withPriority(taskPriority);
                        TransportRegistry.getInstance().uploader.upload(prioritized, 1);
                    } else {
                        String tag = LogTags.tagFor("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transportEventSender));
                        }
                    }
                } catch (SQLException ignored) {
                }
                // The latch is counted down after a successful upload, after the warning and after
                // a caught SQLException; any other exception leaves run() before this line and the
                // latch is not counted down.
                countDownLatch.countDown();
                return;
            case 18:
                ScheduleCallback scheduleCallback2 = (ScheduleCallback) this.target;
                BarcodeResult barcodeResult = (BarcodeResult) this.argument;
                ActivityHost activityHost = (ActivityHost) scheduleCallback2.owner;
                Activity activity = activityHost.activity;
                // With saveImage set, the raw frame is encoded to JPEG at quality 90 and decoded
                // back at half width and height (inSampleSize 2, so 1280x720 becomes 640x360). The
                // image is rotated by the frame's rotation when that is nonzero, then written at
                // quality 100 to a new temp file in the activity's cache directory.
                if (activityHost.saveImage) {
                    FrameData frameData = barcodeResult.frame;
                    RawFrame rawFrame = frameData.rawFrame;
                    int width = rawFrame.getWidth();
                    int height = rawFrame.getHeight();
                    YuvImage yuvImage = new YuvImage((byte[]) rawFrame.data, frameData.imageFormat, width, height, null);
                    Rect rect = new Rect(0, 0, width, height);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    int rotation = frameData.rotation;
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, false);
                    }
                    try {
                        File createTempFile = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                        decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = createTempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("ev", "Unable to create temporary file and store bitmap! " + e);
                        imagePath = null;
                    }
                } else {
                    imagePath = null;
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", barcodeResult.result.text);
                DecodeResult decodeResult = barcodeResult.result;
                intent.putExtra("SCAN_RESULT_FORMAT", decodeResult.format.toString());
                byte[] bArr = decodeResult.rawBytes;
                // Raw bytes are attached only when present and non-empty.
                if (bArr != null && bArr.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", bArr);
                }
                Map map = decodeResult.metadata;
                // Each metadata entry becomes an extra only when present; byte segments are
                // numbered from 0, so two segments give SCAN_RESULT_BYTE_SEGMENTS_0 and
                // SCAN_RESULT_BYTE_SEGMENTS_1.
                if (map != null) {
                    ResultMetadataType resultMetadataType = ResultMetadataType.UPC_EAN_EXTENSION;
                    if (map.containsKey(resultMetadataType)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map.get(resultMetadataType).toString());
                    }
                    Number number = (Number) map.get(ResultMetadataType.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String str = (String) map.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (str != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", str);
                    }
                    Iterable iterable = (Iterable) map.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (iterable != null) {
                        int index = 0;
                        for (byte[] segment : (Iterable<byte[]>) iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index, segment);
                            index++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                activity.setResult(-1, intent);
                activityHost.close();
                return;
            case 19:
                ConfigConverter configConverter = (ConfigConverter) this.target;
                String str2 = (String) this.argument;
                // Adds the text to i and shows it in a new TextView inserted before the last child
                // of t. With 3 children it goes to index 2 and the former last child moves to
                // index 3, staying at the end; an empty t gives index -1, which addView treats as
                // appending.
                TextView textView = new TextView(configConverter);
                configConverter.i.add(str2);
                textView.setText(str2);
                ViewGroup container = configConverter.t;
                container.addView(textView, container.getChildCount() - 1);
                return;
            case 20:
                ((io.sentry.m) this.target).d((io.sentry.m0) this.argument);
                return;
            case 21:
                ((io.sentry.g0) this.target).g(((io.sentry.b3) this.argument).getFlushTimeoutMillis());
                return;
            case 22:
                io.sentry.android.core.internal.util.k frameTracker = (io.sentry.android.core.internal.util.k) this.target;
                io.sentry.b3 options = (io.sentry.b3) this.argument;
                try {
                    // Choreographer.getInstance() throws when the current thread has no Looper, so
                    // the field is set only when this kind runs on a Looper thread; any Throwable
                    // is passed to getLogger().r with the ERROR level instead of escaping run().
                    frameTracker.u = Choreographer.getInstance();
                    return;
                } catch (Throwable th) {
                    options.getLogger().r(io.sentry.q2.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", th);
                    return;
                }
            case 23:
                io.sentry.cache.e optionsCache = (io.sentry.cache.e) this.target;
                io.sentry.protocol.q version = (io.sentry.protocol.q) this.argument;
                // A null version goes through io.sentry.cache.a.a with ".options-cache" and the
                // same file name, instead of being passed to c.
                if (version == null) {
                    io.sentry.cache.a.a(optionsCache.a_2, ".options-cache", "sdk-version.json");
                    return;
                } else {
                    optionsCache.c(version, "sdk-version.json");
                    return;
                }
            case 24:
                ((io.sentry.cache.e) this.target).c((Map) this.argument, "tags.json");
                return;
            case 25:
                io.sentry.cache.e optionsCache2 = (io.sentry.cache.e) this.target;
                Runnable runnable2 = (Runnable) this.argument;
                try {
                    // Kinds 25 and 27 run a serialization task and catch every Throwable, passing
                    // it to the logger from a_2, so a failing task never escapes run().
                    runnable2.run();
                    return;
                } catch (Throwable th) {
                    optionsCache2.a_2.getLogger().r(io.sentry.q2.ERROR, "Serialization task failed", th);
                    return;
                }
            case 26:
                io.sentry.cache.a.d(((io.sentry.cache.g) this.target).a_2, (Collection) this.argument, ".scope-cache", "breadcrumbs.json");
                return;
            case 27:
                io.sentry.cache.g scopeCache = (io.sentry.cache.g) this.target;
                Runnable runnable3 = (Runnable) this.argument;
                try {
                    runnable3.run();
                    return;
                } catch (Throwable th) {
                    scopeCache.a_2.getLogger().r(io.sentry.q2.ERROR, "Serialization task failed", th);
                    return;
                }
            default:
                io.sentry.cache.g scopeCache2 = (io.sentry.cache.g) this.target;
                io.sentry.j3 traceContext = (io.sentry.j3) this.argument;
                // As in kind 23, a null trace context takes the a.a path for trace.json, and a
                // non-null one is passed to a.d with the same names.
                if (traceContext == null) {
                    io.sentry.cache.a.a(scopeCache2.a_2, ".scope-cache", "trace.json");
                    return;
                } else {
                    io.sentry.cache.a.d(scopeCache2.a_2, traceContext, ".scope-cache", "trace.json");
                    return;
                }
        }
    }
}
