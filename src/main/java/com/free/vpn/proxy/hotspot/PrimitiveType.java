/*
 * Lists type kinds as enum constants. A static initializer builds two concurrent lookup maps
 * between the eight wrapper classes and their primitive classes.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public enum PrimitiveType {
  BYTE,
  SHORT,
  INT,
  INTEGER,
  LONG,
  DOUBLE,
  FLOAT,
  BOOLEAN,
  CHAR,
  CHARACTER,
  STRING;

  public static final ConcurrentHashMap boxedToPrimitive = new ConcurrentHashMap<>(8);
  public static final ConcurrentHashMap primitiveToBoxed = new ConcurrentHashMap<>(8);

  static {
    boxedToPrimitive.put(Boolean.class, boolean.class);
    boxedToPrimitive.put(Byte.class, byte.class);
    boxedToPrimitive.put(Character.class, char.class);
    boxedToPrimitive.put(Double.class, double.class);
    boxedToPrimitive.put(Float.class, float.class);
    boxedToPrimitive.put(Integer.class, int.class);
    boxedToPrimitive.put(Long.class, long.class);
    boxedToPrimitive.put(Short.class, short.class);
    // The second map is filled by inverting the first once it is complete, so after static init
    // both hold the same eight pairs. For example, int.class maps back to Integer.class.
    for (Map.Entry entry : (Set<Map.Entry>) boxedToPrimitive.entrySet()) {
      primitiveToBoxed.put(entry.getValue(), entry.getKey());
    }
  }

  PrimitiveType() {}
}
