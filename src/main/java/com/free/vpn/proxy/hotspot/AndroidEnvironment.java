/*
 * Detects, once at class load, whether code runs on a real Android runtime. It tries to load an
 * Android core class and a Robolectric class. Catching Throwable turns any load failure into null.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AndroidEnvironment {
    public static final Class memoryClass;
    public static final boolean isRobolectric;

    static {
        Class cls;
        try {
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
            cls = null;
        }
        memoryClass = cls;
        try {
            cls = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused2) {
            cls = null;
        }
        isRobolectric = cls != null;
    }

    /**
     * True only when the Android class loaded and Robolectric did not, so code under Robolectric
     * tests gets false.
     */
    public static boolean isAndroidRuntime() {
        return (memoryClass == null || isRobolectric) ? false : true;
    }
}
