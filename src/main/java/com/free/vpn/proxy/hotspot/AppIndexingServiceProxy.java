/*
 * Wraps a binder for remote calls, giving the superclass the interface descriptor string of the
 * Firebase app indexing service.
 */
package com.free.vpn.proxy.hotspot;

import android.os.IBinder;

import com.google.android.gms.internal.appindex.zza;

public final class AppIndexingServiceProxy extends zza implements RemoteServiceInterface {
    public AppIndexingServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.firebase.appindexing.internal.IAppIndexingService");
    }
}
