/*
 * Packs ten unrelated deferred actions into one Runnable. A kind code from the constructor selects
 * the action in run, and three untyped slots hold its receiver and two arguments, which are cast
 * back to the types that action needs. Most kinds forward straight to a static helper of the
 * target's class. Kinds 4, 7, 8 and the default carry their own logic for task chaining, error
 * handling and callback delivery.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.room.QueryInterceptorDatabase;

import com.appsflyer.internal.AFb1vSDK;
import com.appsflyer.internal.AFi1aSDK;
import com.appsflyer.internal.AFi1lSDK;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.skydoves.balloon.Balloon;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object secondArg;
    public final Object firstArg;

    @Override
    public final void run() {
        int kind = this.kind;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object target = this.target;
        switch (kind) {
            case 0:
                // A slot holding the wrong type for its kind fails with ClassCastException here,
                // when run executes, not when the object is built.
                QueryInterceptorDatabase.f((QueryInterceptorDatabase) target, (String) firstArg, (Object[]) secondArg);
                return;
            case 1:
                QueryInterceptorDatabase.i((QueryInterceptorDatabase) target, (String) firstArg, (List) secondArg);
                return;
            case 2:
                AFb1vSDK.b((AFb1vSDK) target, (Context) firstArg, (Intent) secondArg);
                return;
            case 3:
                AFi1aSDK.b((AFi1aSDK) target, (AFi1lSDK) firstArg, (Runnable) secondArg);
                return;
            case 4:
                Callable callable = (Callable) target;
                Executor executor = (Executor) firstArg;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) secondArg;
                ExecutorService executorService = TaskExecutors.DEFAULT_EXECUTOR;
                // Calls the callable on the current thread and chains a TaskResultForwarder, run
                // on the given executor, to the returned Task. An exception from call, or a result
                // that is not a Task, is set on the completion source instead.
                try {
                    ((Task) callable.call()).continueWith(executor, new TaskResultForwarder(1, taskCompletionSource));
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 5:
                Balloon.e((Balloon) target, (View) firstArg, (ImageView) secondArg);
                return;
            case 6:
                Balloon.h((Balloon) target, (View) firstArg, (BalloonPlacement) secondArg);
                return;
            case 7:
                io.sentry.android.core.f sentryExecutor = (io.sentry.android.core.f) target;
                Runnable runnable = (Runnable) secondArg;
                String taskName = (String) firstArg;
                // Any Throwable from the task is swallowed, so run returns normally; a warning
                // naming the task is logged through the target only when a name was given.
                try {
                    runnable.run();
                    return;
                } catch (Throwable throwable) {
                    if (taskName != null) {
                        sentryExecutor.b.getLogger().z(io.sentry.q2.WARNING, "Failed to execute ".concat(taskName));
                        return;
                    }
                    return;
                }
            case 8:
                CallbackDelegate delegate = (CallbackDelegate) target;
                ApiCallback apiCallback = (ApiCallback) firstArg;
                ApiResponse apiResponse = (ApiResponse) secondArg;
                ExecutorTask executorTask = (ExecutorTask) delegate.owner;
                // Cancellation is checked at delivery time, so a response that arrives after
                // cancel is reported as an IOException with the message Canceled instead.
                if (executorTask.task.isCanceled()) {
                    apiCallback.onFailure(executorTask, new IOException("Canceled"));
                    return;
                } else {
                    apiCallback.onResponse(executorTask, apiResponse);
                    return;
                }
            default:
                // The remaining kind delivers the throwable in the second slot as a failure for
                // the owning task.
                CallbackDelegate delegate2 = (CallbackDelegate) target;
                ApiCallback apiCallback2 = (ApiCallback) firstArg;
                apiCallback2.onFailure((ExecutorTask) delegate2.owner, (Throwable) secondArg);
                return;
        }
    }

    public TaskRunnable(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes kind 7 and puts the name in the first slot and the runnable in the second, the places
     * case 7 reads them from.
     */
    public TaskRunnable(io.sentry.android.core.f sentryExecutor, Runnable runnable, String taskName) {
        this.kind = 7;
        this.target = sentryExecutor;
        this.secondArg = runnable;
        this.firstArg = taskName;
    }
}
