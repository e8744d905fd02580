/*
 * Static helpers over a vectorized finite animation spec. isNoOp always returns false because
 * hasNoOpSpec ignores its spec and returns false. getValueFromVector passes the spec and the
 * initial, target and velocity vectors straight to AnimationSpecDefaults.getEndVelocity.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public abstract class AnimationSpecs {
  public static final boolean isNoOp(VectorizedFiniteAnimationSpec spec) {
    return hasNoOpSpec(spec);
  }

  public static final AnimationVector getValueFromVector(VectorizedFiniteAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
    return AnimationSpecDefaults.getEndVelocity(spec, initialValue, targetValue, initialVelocity);
  }

  public static final boolean hasNoOpSpec(VectorizedFiniteAnimationSpec spec) {
    return false;
  }
}
