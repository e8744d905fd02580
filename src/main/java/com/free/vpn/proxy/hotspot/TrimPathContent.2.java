/*
 * Immutable description of a trim-path modifier holding start, end and offset sources, an index
 * and a simultaneous flag. createContent turns it into a CompositeListener built from the layer
 * builder and this description, so each call yields a new object.
 */
package com.free.vpn.proxy.hotspot;

public final class TrimPathContent implements ContentModifier {
   public final boolean simultaneous;
   public final PathDataHolder start;
   public final PathDataHolder end;
   public final PathDataHolder offset;
   public final int index;

   public TrimPathContent(String name, int index, PathDataHolder start, PathDataHolder end, PathDataHolder offset, boolean simultaneous) {
      this.index = index;
      this.start = start;
      this.end = end;
      this.offset = offset;
      this.simultaneous = simultaneous;
   }

   @Override
   public final String toString() {
      return "Trim Path: {start: " + this.start + ", end: " + this.end + ", offset: " + this.offset + "}";
   }

   @Override
   public final ContentNode createContent(DispatchTarget drawable, DrawingContext layerContentBuilder) {
      return new CompositeListener(layerContentBuilder, this);
   }
}
