/*
 * Parcelable subtype that adds no methods of its own.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Parcelable;

public interface ParcelableData extends Parcelable {
}
