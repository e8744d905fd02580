/*
 * Binder interface for delivering a result code and bundle; DESCRIPTOR is the dotted interface
 * name, built by replacing dollar signs with dots.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback3 extends IInterface {
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onResult(int resultCode, Bundle resultData) throws RemoteException;
}
