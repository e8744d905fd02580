/*
 * Supplies an Android Context and accepts IntentParcel listeners for registration.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

public interface ActivityContextHost {
   void registerListener(IntentParcel listener);

   Context getContext();
}
