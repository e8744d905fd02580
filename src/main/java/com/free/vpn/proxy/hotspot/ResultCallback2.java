/*
 * Callback that receives one Point2D result through onResult.
 */
package com.free.vpn.proxy.hotspot;

public interface ResultCallback2 {

  void onResult(final Point2D results);

}
