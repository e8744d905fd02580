/*
 * One dialog click listener whose type, set in the constructor, picks the handler. Type 0 forwards
 * the click to the subscriptions fragment, 1 to the sandbox fragment, and any other value finishes
 * the activity held by the target. Each branch casts the target, so the object passed in must
 * match the type or a ClassCastException follows.
 */
package com.free.vpn.proxy.hotspot;

import android.content.DialogInterface;

import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionsFragment;
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxFragment;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        Object obj = this.target;
        // the type picks which host handles the click
        switch (i2) {
            case 0:
                SubscriptionsFragment.onDialogClick((SubscriptionsFragment) obj, dialogInterface, i);
                return;
            case 1:
                SandboxFragment.onDialogClick((SandboxHost) obj, dialogInterface, i);
                return;
            // Any type other than 0 or 1 arrives here, so the target must be an ActivityHost.
            default:
                int i3 = ActivityHost.mode;
                ((ActivityHost) obj).activity.finish();
                return;
        }
    }
}
