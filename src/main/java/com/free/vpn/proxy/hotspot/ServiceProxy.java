/*
 * Client-side proxy that turns an onResult call into a one-way binder transaction with code 1 on
 * the remote object. ServiceStub reads back the same layout.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements ResultCallback3 {
    public final IBinder remote;

    public ServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onResult(int i, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(ResultCallback3.DESCRIPTOR);
            data.writeInt(i);
            // A presence flag precedes the bundle, so a null bundle is sent as the single int 0
            // and is read back as null.
            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // one-way transaction, no reply expected
            this.remote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
