package com.free.vpn.proxy.hotspot;

import android.os.IInterface;

/**
 * Binder interface type that declares no methods beyond IInterface.
 */
public interface RemoteServiceInterface extends IInterface {
}
