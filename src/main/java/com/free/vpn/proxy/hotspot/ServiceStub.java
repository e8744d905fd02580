/*
 * Receiving side of the ResultCallback3 binder interface: incoming transactions are unpacked in
 * handleTransaction and forwarded through onResult to the wrapped ResultReceiverWrapper. It reads
 * the layout ServiceProxy writes: a result code, a presence flag, then the Bundle when the flag is
 * non-zero.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class ServiceStub extends Binder implements ResultCallback3 {
    public static final int NO_FLAGS = 0;
    public final ResultReceiverWrapper delegate;

    public ServiceStub(ResultReceiverWrapper receiver) {
        this.delegate = receiver;
        // Registers this object under the descriptor, so a queryLocalInterface call in the same
        // process returns it directly.
        attachInterface(this, ResultCallback3.DESCRIPTOR);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = ResultCallback3.DESCRIPTOR;
        // Only codes in the user call range 1 to 16777215 must carry the matching interface token,
        // and enforceInterface throws when it does not match.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // interface descriptor query
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        } else if (code != 1) {
            // Codes other than 1 and the descriptor query fall through to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        } else {
            int resultCode = data.readInt();
            Parcelable.Creator creator = Bundle.CREATOR;
            onResult(resultCode, (Bundle) (data.readInt() != 0 ? creator.createFromParcel(data) : null));
            return true;
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onResult(int i, Bundle bundle) {
        ResultReceiverWrapper resultReceiverWrapper = this.delegate;
        resultReceiverWrapper.onReceiveResult(i, bundle);
    }
}
