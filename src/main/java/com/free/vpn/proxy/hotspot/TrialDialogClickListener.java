/*
 * A click listener that routes a click on a trial-expired dialog to its handler, chosen by a fixed
 * position.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialDailyExpiredDialogType2;

public final class TrialDialogClickListener implements View.OnClickListener {
    public final int position;
    public final TrialDailyExpiredDialogType2 dialog;

    public TrialDialogClickListener(TrialDailyExpiredDialogType2 dialog, int position) {
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        TrialDailyExpiredDialogType2 dialog = this.dialog;
        // Position 0 runs the OK handler, and any other value runs the cancel handler.
        switch (position) {
            case 0 -> TrialDailyExpiredDialogType2.onOkClick(dialog, v);
            default -> TrialDailyExpiredDialogType2.onCancelClick(dialog, v);
        }
    }
}
