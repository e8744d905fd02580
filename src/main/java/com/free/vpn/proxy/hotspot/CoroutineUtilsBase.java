package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import io.reactivex.SingleEmitter;
import java.util.UUID;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The static helpers that CoroutineUtils' callers use: the DI null and state checks, Hilt's
 * view-model factory and entry-point lookups, fire-and-forget coroutine launches, Rx emitter
 * signals and a few small lookups.
 */
public class CoroutineUtilsBase {

    /** A @Provides result that is null is an error in the DI graph. */
    public static <T> T ensureNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** A dependency handed over by a component must not be null. */
    public static <T> T checkProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkCondition(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(boolean condition, String message) {
        checkCondition(condition, message);
    }

    /** Hilt's default view-model factory of a fragment, over the one the fragment has. */
    public static ViewModelProvider.Factory wrapViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static ViewModelProvider.Factory getFragmentViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return wrapViewModelFactory(fragment, delegate);
    }

    /** The entry point of type [type] that [holder]'s component (or the holder itself) implements. */
    public static Object getEntryPoint(Class<?> type, Object holder) {
        Object component = holder instanceof GeneratedComponentManager
                ? ((GeneratedComponentManager<?>) holder).generatedComponent() : holder;
        return type.cast(component);
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static String generateSessionId() {
        return UUID.randomUUID().toString();
    }

    /** Starts [block] in [scope] without waiting for it. */
    public static Job launch(CoroutineScope scope, Function2 block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static Job launchTask(CoroutineScope scope, Function2 block) {
        return launch(scope, block);
    }

    public static Job launchInScope(CoroutineScope scope, Function2 block) {
        return launch(scope, block);
    }

    public static void emitResult(Object emitter, Object value) {
        ((SingleEmitter) emitter).onSuccess(value);
    }

    public static void emitError(Object emitter, Throwable error) {
        ((SingleEmitter) emitter).onError(error);
    }

    public static void checkThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    /** A value of the app's manifest meta-data, or null when there is none. */
    public static Object getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
