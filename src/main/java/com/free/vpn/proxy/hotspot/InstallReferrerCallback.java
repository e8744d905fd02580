/*
 * Install-referrer state listener that holds the CompletableDeferred it is given; that deferred is
 * its only state.
 */
package com.free.vpn.proxy.hotspot;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;

import kotlinx.coroutines.CompletableDeferred;

public final class InstallReferrerCallback implements InstallReferrerStateListener {
    public final CompletableDeferred deferred;

    public InstallReferrerCallback(CompletableDeferred deferred) {
        this.deferred = deferred;
    }
}
