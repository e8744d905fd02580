/*
 * Adapts two IntentSanitizer static checks to a Consumer of strings, choosing the check by the
 * mode fixed at construction.
 */
package com.free.vpn.proxy.hotspot;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer {
    public final int mode;

    public IntentSanitizerConsumer(int i) {
        this.mode = i;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // Mode 0 calls b, and every other mode value calls a.
        switch (this.mode) {
            case 0:
                IntentSanitizer.b((String) obj);
                return;
            default:
                IntentSanitizer.a((String) obj);
                return;
        }
    }
}
