/*
 * Dialog click listener that passes the result of ColorResolver.resolve on the stored link data
 * and an empty string to ColorResolver.apply.
 */
package com.free.vpn.proxy.hotspot;

import android.content.DialogInterface;

public final class ClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final BranchLinkData target;

    public ClickHandler(BranchLinkData branchLinkData, int i) {
        this.kind = i;
        this.target = branchLinkData;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 and every other kind take identical steps, and the clicked button index is never
        // read.
        switch (this.kind) {
            case 0:
                ColorResolver.apply(ColorResolver.resolve(this.target, ""));
                break;
            default:
                ColorResolver.apply(ColorResolver.resolve(this.target, ""));
                break;
        }
    }
}
