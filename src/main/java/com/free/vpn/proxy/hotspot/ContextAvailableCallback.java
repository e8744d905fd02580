package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.free.vpn.proxy.hotspot.ui.main.Hilt_MainActivity;

/**
 * Injects an activity once its context is available; kind 0 (the only one callers pass) is
 * Hilt_MainActivity.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    private final Hilt_MainActivity target;

    public ContextAvailableCallback(Hilt_MainActivity target, int kind) {
        this.target = target;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.target.inject();
    }
}
