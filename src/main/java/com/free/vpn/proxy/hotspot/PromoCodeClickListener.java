/*
 * Click listener for the promo code dialog that sends a click to the close handler when action is
 * 0 and to the apply handler otherwise, passing the dialog and the clicked view.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.billing.dialog.PromoCodeDialog;

public final class PromoCodeClickListener implements View.OnClickListener {
    public final int action;
    public final PromoCodeDialog dialog;

    public PromoCodeClickListener(PromoCodeDialog promoCodeDialog, int i) {
        this.action = i;
        this.dialog = promoCodeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PromoCodeDialog promoCodeDialog = this.dialog;
        switch (i) {
            case 0:
                PromoCodeDialog.onCloseClicked(promoCodeDialog, view);
                break;
            // Any action other than 0 applies, so a value meant for a third button would also
            // apply the code.
            default:
                PromoCodeDialog.onApplyClicked(promoCodeDialog, view);
                break;
        }
    }
}
