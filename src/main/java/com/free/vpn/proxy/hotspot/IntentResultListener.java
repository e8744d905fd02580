/*
 * Receives either a full result with ids, a level and an Intent, or a warning.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Intent;

public interface IntentResultListener {
    void onResult(String dvid, String sid, int cid, ConnectionLevel level, Intent intent);

    void onWarning(String dvid);
}
