/*
 * Holds a type through TypeHolder and prints as "{Transient} : " followed by that type's string
 * form.
 */
package com.free.vpn.proxy.hotspot;

public final class TransientValue extends TypeHolder {
   public TransientValue(c52 type) {
      super(type);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("{Transient} : ");
      builder.append(this.getType());
      return builder.toString();
   }
}
