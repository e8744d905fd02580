/*
 * Parses one keyframe JSON object into a KeyframeValue and builds its timing curves. parseKeyframe
 * picks the route from two flags: a full object with one shared curve, a full object that may
 * carry separate x and y curves, or a bare value. Control points become cubic path interpolators
 * through createInterpolator, which clamps and hashes them and keeps each result in a class-wide
 * cache of weak references guarded by the class lock, so keyframes with the same points can share
 * one interpolator.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import java.lang.ref.WeakReference;

public abstract class KeyframeParser {
  /**
   * Shared instance used for hold keyframes and whenever no usable control points are given.
   */
  public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
  /**
   * Order matters because selectName returns the index: 0 is the start frame, 1 and 2 the start
   * and end values, 3 and 4 the two control points, 5 the hold flag, 6 and 7 the spatial out and
   * in points.
   */
  public static final ImmutableList keyNames =
      ImmutableList.of("t", "s", "e", "o", "i", "h", "to", "ti");
  
  /**
   * Names inside a per-dimension control point object; index 0 is x and index 1 is y.
   */
  public static final ImmutableList pointNames = ImmutableList.of("x", "y");
  /**
   * Created lazily in createInterpolator and touched only under the KeyframeParser class lock;
   * maps a control point hash to a WeakReference so unused interpolators can still be collected.
   */
  public static SparseArrayCompat interpolatorCache;

  public static KeyframeValue parseKeyframe(
      JsonReader reader,
      CompositionContext composition,
      float scale,
      StackTraceFilter valueParser,
      boolean isFirstPathFrame,
      boolean isAnimated)
      throws JsonParseException {
    // Both flags select the per-dimension parser, isFirstPathFrame alone the single-curve parser,
    // and otherwise only the value is parsed and wrapped.
    if (isFirstPathFrame && isAnimated) {
      return parseMultiDimensionKeyframe(composition, reader, scale, valueParser);
    } else if (isFirstPathFrame) {
      return parseNormalKeyframe(composition, reader, scale, valueParser);
    } else {
      return new KeyframeValue(valueParser.parseValue(reader, scale));
    }
  }

  private static KeyframeValue parseMultiDimensionKeyframe(
      CompositionContext composition,
      JsonReader reader,
      float scale,
      StackTraceFilter valueParser)
      throws JsonParseException {
    PointF cp1 = null;
    PointF cp2 = null;
    PointF xCp1 = null;
    PointF yCp1 = null;
    PointF xCp2 = null;
    PointF yCp2 = null;
    float startFrame = 0f;
    boolean hold = false;
    Object startValue = null;
    Object endValue = null;
    PointF sp1 = null;
    PointF sp2 = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // Names outside keyNames are skipped, so unknown fields are tolerated.
      switch (reader.selectName(keyNames)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parseValue(reader, scale);
          break;
        case 2:
          endValue = valueParser.parseValue(reader, scale);
          break;
        case 3:
          // Token 3 starts an object that holds the control point per dimension.
          if (reader.peek() == 3) {
            reader.beginObject();
            // x's array fills the first coordinate of each point and y's the second:
            // {"x":[0.2,0.4],"y":[0.1,0.9]} gives xCp1 = (0.2, 0.1) and yCp1 = (0.4, 0.9).
            float xCpX = 0, xCpY = 0, yCpX = 0, yCpY = 0;
            while (reader.hasNext()) {
              switch (reader.selectName(pointNames)) {
                case 0:
                  // Token 7 is a single number used for both dimensions.
                  if (reader.peek() == 7) {
                    xCpX = (float) reader.nextDouble();
                    yCpX = xCpX;
                  } else {
                    reader.beginArray();
                    xCpX = (float) reader.nextDouble();
                    // A one-element array gives both dimensions the same coordinate.
                    yCpX = reader.peek() == 7 ? (float) reader.nextDouble() : xCpX;
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == 7) {
                    xCpY = (float) reader.nextDouble();
                    yCpY = xCpY;
                  } else {
                    reader.beginArray();
                    xCpY = (float) reader.nextDouble();
                    yCpY = reader.peek() == 7 ? (float) reader.nextDouble() : xCpY;
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
                  break;
              }
            }
            reader.endObject();
            xCp1 = new PointF(xCpX, xCpY);
            yCp1 = new PointF(yCpX, yCpY);
          } else {
            // A plain point here is read with scale, whereas parseNormalKeyframe reads its control
            // points at scale 1.
            cp1 = JsonValueParser.parsePoint(reader, scale);
          }
          break;
        case 4:
          // Same layout as the first control point, filling xCp2 and yCp2.
          if (reader.peek() == 3) {
            reader.beginObject();
            float xCpX = 0, xCpY = 0, yCpX = 0, yCpY = 0;
            while (reader.hasNext()) {
              switch (reader.selectName(pointNames)) {
                case 0:
                  if (reader.peek() == 7) {
                    xCpX = (float) reader.nextDouble();
                    yCpX = xCpX;
                  } else {
                    reader.beginArray();
                    xCpX = (float) reader.nextDouble();
                    yCpX = reader.peek() == 7 ? (float) reader.nextDouble() : xCpX;
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == 7) {
                    xCpY = (float) reader.nextDouble();
                    yCpY = xCpY;
                  } else {
                    reader.beginArray();
                    xCpY = (float) reader.nextDouble();
                    yCpY = reader.peek() == 7 ? (float) reader.nextDouble() : xCpY;
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
                  break;
              }
            }
            reader.endObject();
            xCp2 = new PointF(xCpX, xCpY);
            yCp2 = new PointF(yCpX, yCpY);
          } else {
            cp2 = JsonValueParser.parsePoint(reader, scale);
          }
          break;
        case 5:
          // Only the value 1 enables hold.
          hold = reader.nextInt() == 1;
          break;
        case 6:
          sp1 = JsonValueParser.parsePoint(reader, scale);
          break;
        case 7:
          sp2 = JsonValueParser.parsePoint(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    Interpolator interpolator;
    Interpolator xInterpolator = null;
    Interpolator yInterpolator = null;
    // Precedence is hold, then a shared pair of control points, then a full set of four
    // per-dimension points, else linear, so a partial per-dimension set falls back to linear. Hold
    // copies startValue into endValue so start and end match.
    if (hold) {
      interpolator = linearInterpolator;
      endValue = startValue;
    } else if (cp1 != null && cp2 != null) {
      interpolator = createInterpolator(cp1, cp2);
    } else if (xCp1 != null && yCp1 != null && xCp2 != null && yCp2 != null) {
      // Separate control points for the x and y dimensions.
      xInterpolator = createInterpolator(xCp1, xCp2);
      yInterpolator = createInterpolator(yCp1, yCp2);
      // A null shared interpolator leaves the timing to the x and y interpolators.
      interpolator = null;
    } else {
      interpolator = linearInterpolator;
    }

    KeyframeValue keyframe;
    // The per-dimension constructor is used only when both x and y interpolators exist.
    if (xInterpolator == null || yInterpolator == null) {
      keyframe = new KeyframeValue(composition, startValue, endValue, interpolator, startFrame, null);
    } else {
      keyframe = new KeyframeValue(composition, startValue, endValue, xInterpolator, yInterpolator, startFrame);
    }
    // Spatial points are set after construction and stay null when absent.
    keyframe.spatialOut = sp1;
    keyframe.spatialIn = sp2;
    return keyframe;
  }

  /**
   * Reads the same keys as the per-dimension parser but takes each control point as a single
   * point, producing one timing interpolator.
   */
  private static KeyframeValue parseNormalKeyframe(
      CompositionContext composition,
      JsonReader reader,
      float scale,
      StackTraceFilter valueParser)
      throws JsonParseException {
    Object startValue = null;
    Object endValue = null;
    PointF cp1 = null;
    PointF cp2 = null;
    PointF sp1 = null;
    PointF sp2 = null;
    float startFrame = 0f;
    Interpolator timingInterpolator = linearInterpolator;
    boolean hold = false;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(keyNames)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parseValue(reader, scale);
          break;
        case 2:
          endValue = valueParser.parseValue(reader, scale);
          break;
        case 3:
          // Control points are read unscaled, as timing curve coordinates, unlike the spatial
          // points below.
          cp1 = JsonValueParser.parsePoint(reader, 1);
          break;
        case 4:
          cp2 = JsonValueParser.parsePoint(reader, 1);
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          sp1 = JsonValueParser.parsePoint(reader, scale);
          break;
        case 7:
          sp2 = JsonValueParser.parsePoint(reader, scale);
          break;
        default:
          reader.skipValue();
          break;
      }
    }
    reader.endObject();

    // Hold wins over control points; without both points the linear default stays.
    if (hold) {
      endValue = startValue;
      timingInterpolator = linearInterpolator;
    } else if (cp1 != null && cp2 != null) {
      timingInterpolator = createInterpolator(cp1, cp2);
    }

    KeyframeValue keyframe =
        new KeyframeValue(composition, startValue, endValue, timingInterpolator, startFrame, null);
    keyframe.spatialOut = sp1;
    keyframe.spatialIn = sp2;
    return keyframe;
  }

  /**
   * Expects interpolatorCache to exist already; createInterpolator creates it before any call
   * here.
   */
  public static void putCachedInterpolator(int hash, WeakReference interpolator) {
    synchronized (KeyframeParser.class) {
      interpolatorCache.put(hash, interpolator);
    }
  }

  public static Interpolator createInterpolator(PointF cp1, PointF cp2) {
    // Clamps the caller's points in place, x to [-1, 1] and y to [-100, 100], so the caller sees
    // the changed values and the hash below uses them.
    cp1.x = MiscUtils.clamp(cp1.x, -1f, 1f);
    cp1.y = MiscUtils.clamp(cp1.y, -100f, 100f);
    cp2.x = MiscUtils.clamp(cp2.x, -1f, 1f);
    cp2.y = MiscUtils.clamp(cp2.y, -100f, 100f);

    final float cp1x = cp1.x;
    final float cp1y = cp1.y;
    final float cp2x = cp2.x;
    final float cp2y = cp2.y;
    ValueFactory factory = ValueFactories.factory;
    // Starts at 17 and multiplies by 31 times each nonzero coordinate, truncating to int each
    // time. For cp1 = (0.5, 0) and cp2 = (0.5, 1): 17*31*0.5 = 263.5 gives 263, cp1.y is skipped,
    // 263*31*0.5 = 4076.5 gives 4076, and 4076*31*1 = 126356.
    int hash = 17;
    if (cp1x != 0f) {
      hash = (int) (hash * 31 * cp1x);
    }
    if (cp1y != 0f) {
      hash = (int) (hash * 31 * cp1y);
    }
    if (cp2x != 0f) {
      hash = (int) (hash * 31 * cp2x);
    }
    if (cp2y != 0f) {
      hash = (int) (hash * 31 * cp2y);
    }
    final int hashCode = hash;
    WeakReference interpolatorRef;

    Interpolator interpolator;

    // Same lock as putCachedInterpolator, so the lazy creation and the lookup never interleave
    // with a store.
    synchronized (KeyframeParser.class) {
      if (interpolatorCache == null) {
        interpolatorCache = new SparseArrayCompat<>();
      }
      interpolatorRef = (WeakReference) interpolatorCache.get(hashCode);
    }

    if (interpolatorRef != null) {
      interpolator = (Interpolator) interpolatorRef.get();
    } else {
      interpolator = null;
    }

    // Rebuilds when there is no entry or its weak reference has been cleared.
    if (interpolatorRef == null || interpolator == null) {
      try {
        interpolator = PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, cp2.y);
      } catch (IllegalArgumentException e) {
        // For this message the curve is retried with cp1.x at most 1 and cp2.x at least 0; any
        // other argument error gives a plain LinearInterpolator.
        if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
          interpolator = PathInterpolatorCompat.create(
              Math.min(cp1.x, 1f), cp1.y, Math.max(cp2.x, 0f), cp2.y);
        } else {
          interpolator = new LinearInterpolator();
        }
      }

      // Only a weak reference is stored, so the cache alone keeps no interpolator alive.
      try {
        putCachedInterpolator(hashCode, new WeakReference<>(interpolator));
      } catch (
          ArrayIndexOutOfBoundsException e) { // Caching is optional; a failed store is ignored.
      }
    }

    return interpolator;
  }
}
