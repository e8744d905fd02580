// Stand-in for the com.ig.analytics.sdk tracker (that SDK is not served): tracked events are
// written to the log instead of being queued and uploaded to the metric hosts.
package com.ig.analytics.sdk;

import android.util.Log;

import com.ig.analytics.sdk.model.MEvent;

public final class Tracker {
    private Tracker() {
    }

    public static void track(MEvent event) {
        Log.i("Tracker", event.getLogString());
    }
}
