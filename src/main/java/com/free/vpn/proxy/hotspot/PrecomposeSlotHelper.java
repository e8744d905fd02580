/*
 * Static helpers for a precomposed slot handle: release has an empty body and getSlotId always
 * returns 0.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.layout.SubcomposeLayoutState;

public abstract class PrecomposeSlotHelper {
  public static void release(SubcomposeLayoutState.PrecomposedSlotHandle handle, int index, long value) {

  }

  public static int getSlotId(SubcomposeLayoutState.PrecomposedSlotHandle handle) {
    return 0;
  }
}
