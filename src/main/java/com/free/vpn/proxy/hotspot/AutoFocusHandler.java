/*
 * Camera autofocus callback that ignores the focus result and posts a DelegatingRunnable of kind
 * 15 to the host's handler.
 */
package com.free.vpn.proxy.hotspot;

import android.hardware.Camera;

public final class AutoFocusHandler implements Camera.AutoFocusCallback {
  public final Dispatcher2 host;

  public AutoFocusHandler(Dispatcher2 autoFocusManager) {
    this.host = autoFocusManager;
  }

  @Override // android.hardware.Camera.AutoFocusCallback
  public final void onAutoFocus(boolean success, Camera camera) {
    this.host.handler.post(new DelegatingRunnable(this, 15));
  }
}
