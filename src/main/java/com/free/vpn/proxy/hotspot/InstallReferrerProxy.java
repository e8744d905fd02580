/*
 * Client-side Binder proxy that asks a remote service, chosen by the interface token, for a
 * referrer Bundle. It sends a synchronous transaction with code 1 and reads the reply.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerProxy implements RemoteInterface, IInterface {
    public final IBinder binder;

    public InstallReferrerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int i = ParcelUtils.STATUS;
        // The 1 marks a Bundle that is present; the reply uses the same flag before a Bundle is
        // read.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        Parcel obtain2 = Parcel.obtain();
        try {
            this.binder.transact(1, obtain, obtain2, 0);
            // readException rethrows an exception written by the remote side. On failure the reply
            // is recycled here, and the request is recycled in finally on every path.
            obtain2.readException();
        } catch (RuntimeException | RemoteException e) {
            obtain2.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
        Bundle bundle2;
        // A zero flag means no Bundle came back, so the method returns null.
        if (obtain2.readInt() != 0) {
            bundle2 = (Bundle) Bundle.CREATOR.createFromParcel(obtain2);
        } else {
            bundle2 = null;
        }
        obtain2.recycle();
        return bundle2;
    }
}
