/*
 * Treats a long press on a list row like a tap on that row, then ends the fragment's selection
 * through finishSelection.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemLongClickHandler implements AdapterView.OnItemLongClickListener {
    public final FileBrowserFragment listFragment;

    public ListItemLongClickHandler(FileBrowserFragment fragment) {
        this.listFragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View v, int position, long id) {

        FileBrowserFragment fileBrowserFragment = this.listFragment;
        fileBrowserFragment.onListItemClick(fileBrowserFragment.getListView(), v, position, id);
        FileBrowserFragment.finishSelection(this.listFragment);

        // Returning true consumes the long press, so the normal click callback does not also fire
        // for it.
        return true;
    }
}
