/*
 * Offers static pass-throughs to the shared WindowAreaController companion: fetch the controller,
 * install a decorator, or reset it.
 */
package com.free.vpn.proxy.hotspot;

import androidx.window.area.WindowAreaController;
import androidx.window.area.WindowAreaControllerDecorator;

public abstract class WindowAreaHelper {
    static {
        // Touches the companion so the controller class is initialized with this one.
        WindowAreaController.Companion companion = WindowAreaController.Companion;
    }

    public static WindowAreaController getController() {
        return WindowAreaController.Companion.getOrCreate();
    }

    public static void overrideDecorator(WindowAreaControllerDecorator decorator) {
        WindowAreaController.Companion.overrideDecorator(decorator);
    }

    /**
     * Clears what overrideDecorator set, so later getController calls use the companion's default
     * state.
     */
    public static void resetController() {
        WindowAreaController.Companion.reset();
    }
}
