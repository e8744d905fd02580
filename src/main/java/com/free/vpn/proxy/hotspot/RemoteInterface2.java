/*
 * Extends Android's IInterface without adding any methods.
 */
package com.free.vpn.proxy.hotspot;

import android.os.IInterface;

public interface RemoteInterface2 extends IInterface {

}
