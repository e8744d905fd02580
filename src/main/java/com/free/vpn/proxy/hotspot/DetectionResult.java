/*
 * Holds a version, an offsets array and two points that share y = blackSquareAverageWidth, with x
 * taken from bestModuleSize and maxTimingPseudoModuleCount.
 */
package com.free.vpn.proxy.hotspot;

public final class DetectionResult {
  public final int version;
  public final int[] offsets;
  public final Point2D[] points;

  public DetectionResult(
      final int versionNumber, final int bestModuleSize, final int maxTimingPseudoModuleCount, final int blackSquareAverageWidth, final int[] deadBands) {
    this.version = versionNumber;
    this.offsets = deadBands;
    points = new Point2D[] {
      new Point2D(bestModuleSize, blackSquareAverageWidth),
      new Point2D(maxTimingPseudoModuleCount, blackSquareAverageWidth),
    };
  }

  /**
   * Equality and hash code use version alone, so results with the same version but different
   * points or offsets compare equal.
   */
  @Override
  public final boolean equals(final Object other2) {
	if (!(other2 instanceof DetectionResult)) {
      return false;
    }
	final DetectionResult other = (DetectionResult) other2;
    return version == other.version;
  }

  @Override
  public final int hashCode() {
    return version;
  }
}
