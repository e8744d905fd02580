/*
 * Holds static shared state: a volatile singleton slot, a lock object and a SharedPreferences
 * handle.
 */
package com.free.vpn.proxy.hotspot;

import android.content.SharedPreferences;

public final class AppPrefs {
    public static volatile AppPrefs instance;

    public static final CompanionObject LOCK = new CompanionObject(3, 0);

    public static SharedPreferences prefs;

}
