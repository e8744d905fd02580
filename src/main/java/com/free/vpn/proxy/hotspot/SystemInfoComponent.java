/*
 * Component factory with two behaviours chosen by kind. Kind 0 reads one piece of app or device
 * information, chosen by the type field of value, and returns it with key in a ValueContainer. It
 * uses an empty string whenever the information is unavailable. Any other kind treats value as a
 * ComponentDefinition and runs its factory inside a Trace section named by key.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

public final class SystemInfoComponent implements ComponentFactory {
    public final int kind;
    public final Object value;
    public final String key;

    public SystemInfoComponent(int kind, String key, Object value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object create(ComponentContainer2 container) {
        int kind = this.kind;
        String key = this.key;
        Object value = this.value;
        switch (kind) {
            case 0: {
                // value must be both a SystemInfoValue and an EmptyConsumer, otherwise one of the
                // casts throws ClassCastException.
                SystemInfoValue arg1 = (SystemInfoValue) value;
                Context context = (Context) container.get(Context.class);
                String str;
                switch (((EmptyConsumer) arg1).type) {
                    case 25: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        str = "";
                        break;
                    }
                    case 26: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // minSdkVersion is read only on API 24 and later, where ApplicationInfo
                        // has that field. Older devices get an empty string.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            str = String.valueOf(applicationInfo.minSdkVersion);
                            break;
                        }
                        str = "";
                        break;
                    }
                    case 27: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are checked in a fixed order and the first match wins, so a
                        // device reporting both television and watch gives "tv". Embedded is only
                        // checked from API 26.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                            break;
                        }
                        if (sdkInt >= 26 && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                            break;
                        }
                        str = "";
                        break;
                    }
                    default: {
                        // Any type other than 25, 26 and 27 reports the installer package name,
                        // passed through FirebaseCommonRegistrar.a. A null installer gives an
                        // empty string.
                        String packageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        if (packageName != null) {
                            str = FirebaseCommonRegistrar.a(packageName);
                            break;
                        }
                        str = "";
                        break;
                    }
                }
                return new ValueContainer(key, str);
            }
            default: {
                ComponentDefinition component = (ComponentDefinition) value;
                try {
                    Trace.beginSection(key);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
