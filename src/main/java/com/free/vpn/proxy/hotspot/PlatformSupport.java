/*
 * Abstract platform helper declaring hooks for executor tasks, threads, a reflector and interface
 * default methods. The static initializer picks one implementation when the class loads and stores
 * it in instance. It chooses by java.vm.name and, on other VMs, by the Java feature version read
 * through reflection.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class PlatformSupport {

    public static final PlatformSupport instance;

    public abstract List getExecutorTasks(Executor executor);

    public abstract List getThreadList();

    public abstract CallbackExecutor getReflector();

    public abstract Object invokeDefaultMethod(Method method, Class class1, Object obj, Object... aobj)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException;

    public abstract boolean isDefaultMethod(Method method);

    // picks the implementation matching the running VM and Java feature version
    static  {
        String s = System.getProperty("java.vm.name");
        PlatformSupport platform;
        // RoboVM gets AlternatePlatformSupport(2, 0); Dalvik gets PrimaryPlatformSupport(0, 0)
        // from API 24 and AlternatePlatformSupport(0, 0) below that.
        if (!s.equals("RoboVM")) {
            if (!s.equals("Dalvik")) {
                boolean flag;
                // Runtime.version is called reflectively because it exists only from Java 9; on
                // older runtimes NoSuchMethodException sets the flag to false.
                try {
                    Object obj = Runtime.class.getMethod("version").invoke(null);
                    // feature() is the major release number. Java 17 passes this check and selects
                    // PrimaryPlatformSupport(2, 0). Java 14 or 15 selects
                    // AlternatePlatformSupport(1, 0). Anything lower, or no version API, selects
                    // PrimaryPlatformSupport(1, 0).
                    flag = ((Integer) obj.getClass().getMethod("feature").invoke(obj)).intValue() >= 16;
                } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
                    flag = false;
                }
                if (flag) {
                    platform = new PrimaryPlatformSupport(2, 0);
                } else {
                    boolean flag2;
                    try {
                        Object obj = Runtime.class.getMethod("version").invoke(null);
                        flag2 = ((Integer) obj.getClass().getMethod("feature").invoke(obj)).intValue() >= 14;
                    } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
                        flag2 = false;
                    }
                    if (flag2) {
                        platform = new AlternatePlatformSupport(1, 0);
                    } else {
                        platform = new PrimaryPlatformSupport(1, 0);
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= 24) {
                    platform = new PrimaryPlatformSupport(0, 0);
                } else {
                    platform = new AlternatePlatformSupport(0, 0);
                }
            }
        } else {
            platform = new AlternatePlatformSupport(2, 0);
        }
        // Assigned once, so every caller shares this implementation for the life of the class.
        instance = platform;
    }

}
