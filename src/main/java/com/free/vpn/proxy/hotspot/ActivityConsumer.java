/*
 * Adapts a FragmentActivity to the androidx Consumer interface. Each accepted value goes to one of
 * two static FragmentActivity methods, chosen by kind: 0 casts the value to Configuration, and any
 * other kind casts it to Intent.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ActivityConsumer implements Consumer {

    public final int kind;
    public final FragmentActivity activity;

    public ActivityConsumer(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) {
        if (kind == 0) {
            FragmentActivity.e(activity, (Configuration) t);
        } else {
            FragmentActivity.d(activity, (Intent) t);
        }
    }

}
