/*
 * Callback that receives the NewToolbarFragment through its single method.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment;

public interface ToolbarFragmentListener {
    void onToolbarFragmentAttached(NewToolbarFragment fragment);
}
