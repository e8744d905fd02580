/*
 * Client-side binder proxy that forwards five service calls to a remote IBinder. Each call obtains
 * a data Parcel and a reply Parcel, writes the interface token and its argument, and runs a
 * synchronous transact. readException then rethrows any exception the remote side reported, and
 * methods with a result read an int as a boolean. Both parcels are recycled in finally, even when
 * transact throws. The transaction codes and the token must match what the remote side dispatches
 * on.
 */
package com.free.vpn.proxy.hotspot;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenVpnServiceProxy implements OpenVpnServiceInternal {
    /**
     * Sends the package name with code 4; no reply value is read after the exception check.
     */
    @Override
    public final void addAllowedPackage(String name) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
            _data.writeString(name);
            boolean _status = this.remote.transact(4, _data, _reply, 0);
            if (!_status) {
                int flags = TransactionDefaults.DEFAULT_FLAGS;
            }
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends the flag as int 1 or 0 with code 3. This method declares no RemoteException, so
     * failures escape unchanged through sneakyThrow.
     */
    @Override
    public final boolean userPause(boolean shouldBePaused) {
        try {
            boolean _result;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
                _data.writeInt(shouldBePaused ? 1 : 0);
                boolean _status = this.remote.transact(3, _data, _reply, 0);
                if (!_status) {
                    int flags = TransactionDefaults.DEFAULT_FLAGS;
                }
                _reply.readException();
                // Any non-zero reply counts as true; for example, 2 gives true.
                if (_reply.readInt() != 0) {
                    _result = true;
                } else {
                    _result = false;
                }
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same exchange as addAllowedPackage but with code 5, and a result flag is read back.
     */
    @Override
    public final boolean removeAllowedPackage(String name) throws RemoteException {
        boolean _result;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
            _data.writeString(name);
            boolean _status = this.remote.transact(5, _data, _reply, 0);
            if (!_status) {
                int flags = TransactionDefaults.DEFAULT_FLAGS;
            }
            _reply.readException();
            if (_reply.readInt() != 0) {
                _result = true;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * Code 2, with the flag as int 1 or 0 and no result.
     */
    @Override
    public final void setPaused(boolean paused) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
            _data.writeInt(paused ? 1 : 0);
            boolean _status = this.remote.transact(2, _data, _reply, 0);
            if (!_status) {
                int flags = TransactionDefaults.DEFAULT_FLAGS;
            }
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * Sends the socket number with code 1 and returns the remote side's result flag.
     */
    @Override
    public final boolean protect(int socket) throws RemoteException {
        boolean _result;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
            _data.writeInt(socket);
            boolean _status = this.remote.transact(1, _data, _reply, 0);
            if (!_status) {
                int flags = TransactionDefaults.DEFAULT_FLAGS;
            }
            _reply.readException();
            if (_reply.readInt() != 0) {
                _result = true;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * Binder of the remote service; every transaction goes through it, and asBinder returns it.
     */
    public final IBinder remote;

    public OpenVpnServiceProxy(IBinder remote) {
        super();
        this.remote = remote;
    }

    /**
     * Rethrows any Throwable without a throws clause; it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
