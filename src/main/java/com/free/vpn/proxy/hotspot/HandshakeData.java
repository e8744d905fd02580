/*
 * Parses a JSON handshake string into final fields: the sid, the upgrade names copied into an
 * array, and the ping interval and timeout as longs.
 */
package com.free.vpn.proxy.hotspot;

import org.json.JSONException;

public final class HandshakeData {
    public final String sid;
    public final String[] upgrades;
    public final long pingInterval;
    public final long pingTimeout;

    /**
     * Any JSONException raised while reading propagates, so no partially filled instance is
     * returned.
     */
    public HandshakeData(String str) throws JSONException {
        CallLogDao json = new CallLogDao(str);
        JsonArrayReader upgradesArray = json.getArray("upgrades");
        int length = upgradesArray.length();
        String[] upgradeNames = new String[length];
        for (int i = 0; i < length; i++) {
            upgradeNames[i] = upgradesArray.getString(i);
        }
        this.sid = json.getString("");
        this.upgrades = upgradeNames;
        this.pingInterval = json.getLong("pingInterval");
        this.pingTimeout = json.getLong("pingTimeout");
    }
}
