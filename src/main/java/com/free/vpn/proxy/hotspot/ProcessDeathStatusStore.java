/*
 * Writes an auth Status into a named SharedPreferences file and clears that file again. The Status
 * is stored as its code, its message and the current clock time. Clearing goes through the
 * ProcessDeathState singleton held in store, and it also resets that object's in-memory timestamp.
 * The constructor creates the ProcessDeathRegistry singleton lazily if it does not exist yet.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;

public final class ProcessDeathStatusStore {
	public static final ProcessDeathStatusStore INSTANCE = new ProcessDeathStatusStore();
	public final ProcessDeathState store;

	public ProcessDeathStatusStore() {
		ProcessDeathState state = ProcessDeathState.INSTANCE;
		if (ProcessDeathRegistry.instance == null) {
			ProcessDeathRegistry.instance = new ProcessDeathRegistry();
		}
		this.store = state;
	}

	public static void saveStatus(Context context, Status status) {
		SharedPreferences.Editor edit = context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0).edit();
		edit.putInt("statusCode", status.getStatusCode());
		edit.putString("statusMessage", status.getStatusMessage());
		edit.putLong("timestamp", DefaultClock.getInstance().currentTimeMillis());
		// commit() writes synchronously before returning; its boolean success result is ignored
		// here.
		edit.commit();
	}

	public final void clear(Context context) {
		ProcessDeathState state = this.store;
		state.getClass();
		Preconditions.checkNotNull(context);
		ProcessDeathState.clearPreferences(context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0));
		// Zeroing lastTimestamp keeps the in-memory state consistent with the preferences that
		// were just cleared.
		state.lastTimestamp = 0L;
	}
}
