/*
 * On a long press of a message item, shows a popup anchored to the stored view. The entries it
 * shows follow the item's status, and clicks on them go to a MultiActionListener built from the
 * item's action handler and id.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.util.HashSet;

public final class FailedItemMenuListener implements View.OnLongClickListener {

    public final View anchor;
    public final ScanRunnable item;

    public FailedItemMenuListener(View anchor, ScanRunnable item) {
        this.anchor = anchor;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        ScanRunnable viewGroup = this.item;
        MessageStatus status = viewGroup.status;
        final HashSet<MessageAction> possibleOptions = new HashSet<>(2);
        MessageStatus failedStatus = MessageStatus.FAILED;
        MessageAction deleteAction = MessageAction.DELETE;
        MessageAction retryAction = MessageAction.RETRY;
        // FAILED offers retry and delete and FAILED_NO_RETRY offers only delete. Any other status
        // leaves every entry hidden, but the popup is still shown.
        if (status == failedStatus) {
            possibleOptions.add(deleteAction);
            possibleOptions.add(retryAction);
        }
        else if (status == MessageStatus.FAILED_NO_RETRY) {
            possibleOptions.add(deleteAction);
        }
        final String str = viewGroup.id;

        final MessageActionHandler actionHandler = viewGroup.actionHandler;
        // Without an action handler the listener is null, so the menu still opens but its clicks
        // trigger nothing here.
        final MultiActionListener multiActionListener = actionHandler == null ? null : new MultiActionListener(actionHandler, str);
        final PopupMenu popupMenu = new PopupMenu(this.anchor.getContext(), this.anchor);
        popupMenu.inflate(R.menu.multi_action_menu1);
        popupMenu.setOnMenuItemClickListener(multiActionListener);
        popupMenu.setGravity(8388613);

        // COPY is never added above, so the first entry is hidden for every status. Positions 0 to
        // 2 must match copy, retry and delete in the menu resource.
        popupMenu.getMenu().getItem(0).setVisible(possibleOptions.contains(MessageAction.COPY));
        popupMenu.getMenu().getItem(1).setVisible(possibleOptions.contains(retryAction));
        popupMenu.getMenu().getItem(2).setVisible(possibleOptions.contains(deleteAction));
        popupMenu.show();
        return true;
    }
}
