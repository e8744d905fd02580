/*
 * Adapts an activity for a permission helper: it launches intents for a result, forwards
 * permission results to the activity and supplies the activity as the Context. The activity field
 * must be a FragmentActivity that is also a PermissionResultListener.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public final class ActivityLauncherAdapter implements PermissionResultListener, ActivityContextHost {
    public final Object holder;
    public final Object activity;

    public ActivityLauncherAdapter(Object holder, Object activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void registerListener(IntentParcel intentParcel) {
        ((FragmentActivity) activity).startActivityForResult(intentParcel.intent, intentParcel.requestCode);
    }

    @Override
    public void deliverResult(HashMap permissionsMap) {
        ((PermissionResultListener) activity).deliverResult(permissionsMap);
        ((PermissionUtils) holder).callback = null;
    }

    @Override
    public Context getContext() {
        return (FragmentActivity) activity;
    }
}
