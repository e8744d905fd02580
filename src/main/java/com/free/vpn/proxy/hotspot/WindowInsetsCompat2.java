/*
 * Static wrappers over Android's WindowInsets animation and builder APIs that create bounds and
 * animations and set insets regardless of visibility; noop does nothing. The wrapped classes exist
 * only from API level 30, so callers must check the version before calling.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsCompat2 {
  public static void noop() {
  }

  public static WindowInsetsAnimation.Bounds createBounds(Insets minInsets, Insets maxInsets) {
    return new WindowInsetsAnimation.Bounds(minInsets, maxInsets);
  }

  public static WindowInsetsAnimation createAnimation(
      int typeMask, Interpolator interpolator, long durationMillis
  ) {
    return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
  }

  public static void setInsetsIgnoringVisibility(
      WindowInsets.Builder builder, int typeMask, Insets insets
  ) {
    builder.setInsetsIgnoringVisibility(typeMask, insets);
  }
}
