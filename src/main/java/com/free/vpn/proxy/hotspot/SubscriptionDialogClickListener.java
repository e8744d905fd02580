/*
 * Forwards each dialog button click, with the dialog and the button index, to the static
 * SubscriptionsFragment.onDialogButtonClicked.
 */
package com.free.vpn.proxy.hotspot;

import android.content.DialogInterface;

import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionsFragment;

public final class SubscriptionDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SubscriptionsFragment.onDialogButtonClicked(dialogInterface, i);
    }
}
