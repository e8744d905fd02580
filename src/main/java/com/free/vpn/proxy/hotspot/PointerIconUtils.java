/*
 * Static wrappers around platform calls: three fetch system pointer icons, one inserts into a map
 * without replacing an existing entry, and one compares a LocaleList to an object.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.os.LocaleList;
import android.view.PointerIcon;

import java.util.Map;

public abstract class PointerIconUtils {
    public static PointerIcon getArrowPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW);
    }

    public static PointerIcon getHandPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    public static PointerIcon getSystemPointerIcon(int type, Context context) {
        return PointerIcon.getSystemIcon(context, type);
    }

    public static void putIfAbsentValue(Map map, String key, RegistryEntry value) {
        map.putIfAbsent(key, value);
    }

    /**
     * equals is called on localeList, so that argument must be non-null.
     */
    public static boolean equalsLocaleList(Object obj, LocaleList localeList) {
        return localeList.equals(obj);
    }
}
