/*
 * Sends a view click to one of three static handlers on a GiftQuizDialog, chosen by the kind code
 * fixed at construction.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizDialog;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final GiftQuizDialog dialog;

    public DialogClickListener2(GiftQuizDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        GiftQuizDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                GiftQuizDialog.onCloseClick(dialog, view);
                return;
            case 1:
                GiftQuizDialog.onNotInterestedClick(dialog, view);
                return;
            // Any kind other than 0 or 1, including negative values, falls through to the claim
            // handler.
            default:
                GiftQuizDialog.onClaimClick(dialog, view);
                return;
        }
    }
}
