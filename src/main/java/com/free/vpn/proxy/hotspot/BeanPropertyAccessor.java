/*
 * Adapts a JavaBeans PropertyDescriptor into a property that the YAML layer can write through
 * reflection. The constructor gives the base class the name, the raw type and a generic type from
 * resolveType. It fixes writability once, from whether a setter exists. setValue then calls that
 * setter, or throws a YAMLException when there is none.
 */
package com.free.vpn.proxy.hotspot;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import org.yaml.snakeyaml.error.YAMLException;

public final class BeanPropertyAccessor extends PropertyBase {
  public final PropertyDescriptor descriptor;
  public final boolean writable;

  public BeanPropertyAccessor(PropertyDescriptor descriptor) {
    super(
        descriptor.getName(),
        descriptor.getPropertyType(),
        BeanPropertyAccessor.resolveType(descriptor));

    this.descriptor = descriptor;
    descriptor.getReadMethod();
    Method setter = descriptor.getWriteMethod();
    writable = setter != null;
  }

  /**
   * Prefers the getter's generic return type, falls back to the setter's first parameter type, and
   * returns null when neither exists. For a getter List<String> getItems(), the result keeps the
   * List<String> type argument.
   */
  public static Type resolveType(PropertyDescriptor descriptor) {
    Type type;

    Method getMethod = descriptor.getReadMethod();
    if (getMethod != null) {
      type = getMethod.getGenericReturnType();
    } else {
      Method setMethod = descriptor.getWriteMethod();
      if (setMethod != null) {
        Type[] types = setMethod.getGenericParameterTypes();
        if (types.length > 0) {
          type = types[0];
        } else {
          type = null;
        }
      } else {
        type = null;
      }
    }

    return type;
  }

  @Override
  public final boolean isWritable() {
    return writable;
  }

  @Override
  public final void setValue(Object object, Object value) {
    try {
      if (!writable) {
        throw new YAMLException("No writable property '" + getName() + "' on class: " + object.getClass().getName());
      }
      descriptor.getWriteMethod().invoke(object, value);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
