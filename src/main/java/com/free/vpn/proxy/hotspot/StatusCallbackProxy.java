/*
 * A client-side binder proxy that sends status changes as one-way transactions to a remote
 * callback.
 */
package com.free.vpn.proxy.hotspot;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StatusCallbackProxy implements BinderInterface {
    public final IBinder remote;

    public StatusCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The four strings are written in order after the interface token, and the receiving side must
     * read them in that same order. Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed.
     * The finally block recycles the parcel even when transact throws.
     */
    public final void onStatusChanged(String p1, String p2, String p3, String p4) throws RemoteException {
        Parcel _in = Parcel.obtain();
        try {
            _in.writeInterfaceToken("de.blinkt.openvpn.api.IOpenVPNStatusCallback");
            _in.writeString(p1);
            _in.writeString(p2);
            _in.writeString(p3);
            _in.writeString(p4);
            if (!this.remote.transact(1, _in, null, 1)) {
                int flag = StatusCallbackStub.flag;
            }
        } finally {
            _in.recycle();
        }
    }
}
