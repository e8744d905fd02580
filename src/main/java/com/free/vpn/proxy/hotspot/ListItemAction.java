/*
 * Base for list entries that hold a type, a parent CacheFileInfo and an enabled flag, which starts
 * false. Subclasses bind the entry to a View.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import java.util.UUID;

public abstract class ListItemAction {

    public final int type;
    public final long uniqueId;
    public final CacheFileInfo parent;
    public boolean enabled;

    public ListItemAction(int type, CacheFileInfo parent) {
        this.type = type;
        this.parent = parent;
        // The id is a random UUID's 32-bit hash widened to long, so two entries can share an id.
        this.uniqueId = (long) UUID.randomUUID().hashCode();
        this.enabled = false;
    }

    public abstract void bindView(View view);

}
