/*
 * Coroutine lambda, run against MutablePreferences, that writes or removes one key for a
 * PreferenceStore. Afterwards it calls PreferenceStore.afterUpdate with the edited preferences.
 * Key, value and owner are fixed at construction, and create binds the preferences argument to a
 * fresh copy for each invocation.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PreferenceUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final Object value;
    public final Preferences.Key key;
    public final PreferenceStore owner;

    public PreferenceUpdater(Preferences.Key key, PreferenceStore owner, Object value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PreferenceUpdater updater = new PreferenceUpdater(this.key, this.owner, this.value, continuation);
        // The preferences are stored untyped and cast to MutablePreferences when the body runs.
        updater.preferences = value;
        return updater;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke casts its first argument to MutablePreferences, so any other type fails with
        // ClassCastException.
        return ((PreferenceUpdater) create((MutablePreferences) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; the body never suspends.
        ResultKt.throwOnFailure($result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key key = this.key;
        Object value = this.value;
        // A null value removes the key
        if (value != null) {
            preferences.set(key, value);
        } else {
            preferences.remove(key);
        }

        // afterUpdate runs on both the set path and the remove path.
        PreferenceStore.afterUpdate(this.owner, preferences);
        return Unit.INSTANCE;
    }

}
