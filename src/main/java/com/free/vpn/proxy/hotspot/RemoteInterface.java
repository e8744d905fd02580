package com.free.vpn.proxy.hotspot;

import android.os.IInterface;

/**
 * Adds no methods to IInterface, so implementers carry only the binder contract under this type.
 */
public interface RemoteInterface extends IInterface {
}
