/*
 * A named group of shapes that can be hidden and builds a ContentGroup node for a host and drawing
 * context, passing itself as the data.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentModifier {
  public final String name;
  public final List shapes;
  public final boolean hidden;

  public ShapeGroup(String name, boolean hidden, List shapes) {
    this.name = name;
    this.shapes = shapes;
    this.hidden = hidden;
  }

  @Override
  public final ContentNode createShapeNode(
      DispatchTarget host, DrawingContext context) {
    return new ContentGroup(host, context, this);
  }

  @Override
  public final String toString() {
    // A group named "a" with an empty list prints as ShapeGroup{name='a' Shapes: []}.
    return "ShapeGroup{"
        + "name='"
        + name
        + "' Shapes: "
        + Arrays.toString(shapes.toArray())
        + '}';
  }
}
