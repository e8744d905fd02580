/*
 * Builds a lookup table from LaunchMode ordinals to case numbers 1 to 4, so code can switch on an
 * enum by its index; any ordinal not listed keeps the value 0.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode;

public abstract class LaunchModeSwitchMap {
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$ui$signup$fragments$LaunchMode;

    static {
        // Sized by values().length so that every ordinal is a valid index.
        int[] ordinals = new int[LaunchMode.values().length];
        // Each entry has its own try, so if a constant is absent from LaunchMode at run time, the
        // NoSuchFieldError is ignored and the other entries are still filled.
        try {
            ordinals[LaunchMode.FORGOT_PASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LaunchMode.CHANGE_EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LaunchMode.CHANGE_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LaunchMode.CHANGE_PHONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$free$vpn$proxy$hotspot$ui$signup$fragments$LaunchMode = ordinals;
    }
}
