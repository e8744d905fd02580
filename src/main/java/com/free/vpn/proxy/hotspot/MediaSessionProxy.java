/*
 * Client-side binder proxy that sends a media button key event to a remote session and returns its
 * boolean reply.
 */
package com.free.vpn.proxy.hotspot;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

public final class MediaSessionProxy implements RemoteInterface2 {
    public final IBinder remote;

    public MediaSessionProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Writes the interface token, then a 1/0 presence flag followed by the event, and makes a
     * synchronous call with code 2 and flags 0. Any remote exception is rethrown, a nonzero reply
     * int reads as true, and both parcels are recycled even on failure.
     */
    public final boolean sendMediaButton(KeyEvent mediaButton) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            if (mediaButton != null) {
                data.writeInt(1);
                mediaButton.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(2, data, reply, 0);
            reply.readException();
            return 0 != reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
