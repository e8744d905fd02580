/*
 * Click handler for a date dialog that sends the controller's current date as a DateSelectedEvent,
 * tagged with the entry's from type. The constructor's argument order fixes mode: (owner, dialog,
 * info) gives 0 and (owner, info, dialog) gives 1. The modes differ in the event's boolean and in
 * whether the dialog is dismissed before or after the event is sent.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Dialog;
import android.view.View;

import java.util.Date;

public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EntryPair info;
    // 0: dismiss, then report with false; 1: report with true, then dismiss
    public final int mode;
    public final DateDialogController owner;

    public DialogClickListener(DateDialogController owner, Dialog dialog, EntryPair info) {
        this.mode = 0;
        this.owner = owner;
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        EntryPair entryPair = this.info;
        DateDialogController controller = this.owner;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0: {
                dialog.dismiss();
                // The date is read from controller.dateValue at click time, not at construction.
                Date date = TextFormatter.newDate(controller.dateValue);
                TranscriptType transcriptType = entryPair.from;
                DateSelectedEvent event = new DateSelectedEvent(date, transcriptType, false, null, null);
                controller.eventListener.onEvent(event);
                return;
            }
            // Any mode other than 0 takes this path.
            default: {
                Date date = TextFormatter.newDate(controller.dateValue);
                TranscriptType transcriptType = entryPair.from;
                DateSelectedEvent event = new DateSelectedEvent(date, transcriptType, true, null, null);
                controller.eventListener.onEvent(event);
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Differs from the other constructor only in argument order, which selects mode 1.
     */
    public DialogClickListener(DateDialogController owner, EntryPair info, Dialog dialog) {
        this.mode = 1;
        this.owner = owner;
        this.info = info;
        this.dialog = dialog;
    }
}
