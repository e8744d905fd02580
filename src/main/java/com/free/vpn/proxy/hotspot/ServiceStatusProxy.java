/*
 * Acts as the client-side Binder proxy for a remote service-status interface named by its
 * interface token. Each method obtains request and reply Parcels, writes the token and arguments,
 * and calls transact on the remote IBinder with a fixed transaction code. It then calls
 * readException and reads the reply. Both Parcels are recycled in finally, so they return to the
 * pool even when transact or readException throws.
 */
package com.free.vpn.proxy.hotspot;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class ServiceStatusProxy implements ServiceStatusInterface {
    /**
     * The binder that every transaction goes through; asBinder also returns it.
     */
    public final IBinder remote;

    public ServiceStatusProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Transaction 1: sends the callback's binder, or a null binder when callback is null, and
     * returns the file descriptor sent back, or null.
     */
    @Override
    public final ParcelFileDescriptor openTun(ServiceCallback callback) throws RemoteException {
        ParcelFileDescriptor descriptor;
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            // The token must match what the receiving stub expects, or the call is rejected there.
            parcel.writeInterfaceToken("de.blinkt.openvpn.core.IServiceStatus");
            if (callback != null) {
                parcel.writeStrongBinder(callback.asBinder());
            } else {
                parcel.writeStrongBinder(null);
            }
            if (!this.remote.transact(1, parcel, parcel2, 0)) {
                int code = ResultCodes.transactFailed;
            }
            // readException rethrows locally any exception the remote method reported, before the
            // payload is read.
            parcel2.readException();
            // The reply starts with an int flag: non-zero means a ParcelFileDescriptor follows,
            // and 0 means the remote returned null.
            if (parcel2.readInt() != 0) {
                descriptor = ParcelFileDescriptor.CREATOR.createFromParcel(parcel2);
            } else {
                descriptor = null;
            }
            return descriptor;
        } finally {
            // After recycle the Parcels belong to the pool and must not be touched.
            parcel2.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 3 takes no arguments; the reply carries a single string.
     */
    @Override
    public final String getStatus() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("de.blinkt.openvpn.core.IServiceStatus");
            if (!this.remote.transact(3, parcel, parcel2, 0)) {
                int code = ResultCodes.transactFailed;
            }
            parcel2.readException();
            return parcel2.readString();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 4 writes str, then level, then str2. That order, not the parameter order, must
     * match how the receiver reads them.
     */
    @Override
    public final void sendLog(int level, String str, String str2) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("de.blinkt.openvpn.core.IServiceStatus");
            parcel.writeString(str);
            parcel.writeInt(level);
            parcel.writeString(str2);
            if (!this.remote.transact(4, parcel, parcel2, 0)) {
                int code = ResultCodes.transactFailed;
            }
            parcel2.readException();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }

    /**
     * Transaction 5: as in openTun, a non-zero flag means a SlidingWindowRateLimiter is read
     * through its CREATOR; otherwise null is returned.
     */
    @Override
    public final SlidingWindowRateLimiter getConnectionInfo() throws RemoteException {
        SlidingWindowRateLimiter slidingWindowRateLimiter;
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("de.blinkt.openvpn.core.IServiceStatus");
            if (!this.remote.transact(5, parcel, parcel2, 0)) {
                int code = ResultCodes.transactFailed;
            }
            parcel2.readException();
            if (parcel2.readInt() != 0) {
                slidingWindowRateLimiter = SlidingWindowRateLimiter.CREATOR.createFromParcel(parcel2);
            } else {
                slidingWindowRateLimiter = null;
            }
            return slidingWindowRateLimiter;
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }
}
