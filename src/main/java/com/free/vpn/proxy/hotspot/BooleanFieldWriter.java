/*
 * Writes a non-null item's string form as a FormWriter parameter, with null as the second argument
 * and this writer's fixed enabled flag. Null items add nothing.
 */
package com.free.vpn.proxy.hotspot;

public final class BooleanFieldWriter extends FormField {
  public final boolean enabled;

  @Override
  public final void apply(final FormWriter writer, final Object item) {
    if (item == null) {
      return;
    }
    writer.addParam(item.toString(), null, this.enabled);
  }

  public BooleanFieldWriter(boolean enabled) {
    this.enabled = enabled;
  }
}
