/*
 * Declares a single callback that receives two ints and a float.
 */
package com.free.vpn.proxy.hotspot;

public interface OnScrollListener {
    void onScroll(int activitiesLaunched, int activitiesStopped, float filesDownloaded);
}
