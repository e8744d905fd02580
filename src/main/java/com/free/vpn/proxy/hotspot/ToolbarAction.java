/*
 * Runnable that performs one of two toolbar actions chosen by an int: 0 invalidates the menu so it
 * is rebuilt, and any other value collapses the expanded action view.
 */
package com.free.vpn.proxy.hotspot;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {

    public final int action;
    public final Toolbar toolbar;

    public ToolbarAction(Toolbar toolbar, int action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.toolbar.invalidateMenu();
                return;
            // Every value other than 0 lands here, not only 1.
            default:
                this.toolbar.collapseActionView();
                return;
        }
    }
}
