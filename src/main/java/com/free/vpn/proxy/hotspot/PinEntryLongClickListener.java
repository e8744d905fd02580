/*
 * On a long press of a PIN field, moves the cursor to the end of its text and consumes the event.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.PinEntryEditText;

public final class PinEntryLongClickListener implements View.OnLongClickListener {
    public final PinEntryEditText editText;

    public PinEntryLongClickListener(PinEntryEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onLongClick(View v) {
        editText.setSelection(editText.getText().length());
        // Returning true marks the long click handled, so Android runs no further long-press
        // handling for it.
        return true;
    }
}
