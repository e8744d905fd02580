/*
 * Carries a result callback across a Parcel as a strong binder. Reading from a parcel yields the
 * in-process callback when the binder is local, or a ResultCallbackProxy around it otherwise.
 * Writing creates a ServiceStub around this object when no callback is set yet and sends that
 * binder. send forwards a result code and Bundle to the callback.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class ResultReceiverWrapper implements Parcelable {
    public static final Creator<ResultReceiverWrapper> CREATOR = new ParcelCreator(10);
    public ResultCallback3 receiver;

    public ResultReceiverWrapper(Parcel in) {
        IBinder binder = in.readStrongBinder();
        ResultCallback3 callback;
        if (binder == null) {
            callback = null;
        } else {
            // Use the local object when the binder lives in this process, else a proxy to it
            IInterface local = binder.queryLocalInterface(ResultCallback3.DESCRIPTOR);
            callback = local instanceof ResultCallback3 ? (ResultCallback3) local : new ResultCallbackProxy(binder);
        }
        receiver = callback;
    }

    /**
     * Does nothing here; subclasses can override it.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public final void send(int resultCode, Bundle resultData) {
        // With no callback the result is dropped, and a RemoteException from the call is
        // swallowed.
        if (receiver != null) {
            try {
                receiver.onResult(resultCode, resultData);
            } catch (RemoteException e) {}
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Synchronized so that concurrent writes create at most one stub and all send the same
        // binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ServiceStub(this);
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

}
