/*
 * Holds one on/off flag behind several interfaces: the log methods write to Android Log only while
 * the flag is set, matches and isEnabled report it, and getContentItems uses it to choose which
 * item to read. Each constructor sets the flag its own way: from an int code, a boolean, or a
 * stored preference, and setDebugEnabled can change it later.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.util.Log;

import java.util.Collection;

public final class BranchLogger implements SelectionPredicate, Logger, ContentItemSource {

    public boolean enabled;

    /** The deep-link SDK's verbose log line. */
    public static void verbose(String message) {
        Log.v("BranchSDK", message);
    }

    /**
     * Every code except 4 enables logging; 4 alone disables it.
     */
    public BranchLogger(int i) {
        if (i != 4) {
            this.enabled = true;
            return;
        }
        this.enabled = false;
    }

    @Override
    public boolean matches(ViewConstraints snapshot) {
        return this.enabled;
    }

    @Override
    public Iterable getContentItems(Object parent) {
        // When enabled, the lookup moves to the item's original before reading its overridden
        // collection; a null item or a null collection yields EmptyList.INSTANCE instead of null.
        CallableBuilder item = (CallableBuilder) parent;
        Collection collection = null;
        if (this.enabled) {
            if (item != null) {
                item = item.getOriginal();
            } else {
                item = null;
            }
        }
        if (item != null) {
            collection = item.getOverridden();
        }
        return collection == null ? EmptyList.INSTANCE : (Iterable) collection;
    }

    public BranchLogger(boolean z) {
        this.enabled = z;
    }

    @Override
    public void logDebug(String tag, String message) {
        if (this.enabled) {
            Log.d(tag, message);
        }
    }

    @Override
    public void logError(String message) {
        if (this.enabled) {
            // Error and warning output use the fixed tag "Belvedere", while logDebug uses the
            // caller's tag.
            Log.e("Belvedere", message);
        }
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void logWarning(String message) {
        if (this.enabled) {
            Log.w("Belvedere", message);
        }
    }

    @Override
    public void logError(String message, Exception e) {
        if (this.enabled) {
            Log.e("Belvedere", message, e);
        }
    }

    @Override
    public void setDebugEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public BranchLogger(Context context) {
        this.enabled = true;
        // The default true is replaced by the stored "bnc_tracking_state" preference, so that
        // setting decides logging.
        this.enabled = PrefHelper.getInstance(context).getBool("bnc_tracking_state");
    }
}
