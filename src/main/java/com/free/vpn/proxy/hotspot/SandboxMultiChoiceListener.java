/*
 * Forwards multi-choice dialog clicks to SandboxFragment along with the item list given at
 * construction. The static handler therefore receives the list that the clicked index and checked
 * state refer to.
 */
package com.free.vpn.proxy.hotspot;

import android.content.DialogInterface;

import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxFragment;

import java.util.ArrayList;
import java.util.List;

public final class SandboxMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final List items;

    public SandboxMultiChoiceListener(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        SandboxFragment.onMultiChoiceChecked(this.items, dialogInterface, i, z);
    }
}
