/*
 * Static helpers that hide or show the Compose software keyboard through the given controller; a
 * null controller throws NullPointerException.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public abstract class KeyboardControllerUtils {
    public static void hideKeyboard(SoftwareKeyboardController softwareKeyboardController) {
        softwareKeyboardController.hide();
    }

    public static void showKeyboard(SoftwareKeyboardController softwareKeyboardController) {
        softwareKeyboardController.show();
    }
}
