/*
 * Copies property values from a source object into a target, choosing a strategy by the runtime
 * kinds of both. mergeAll dispatches as follows. A MapTarget source goes straight to mergeInto. A
 * Map into a Map is merged entry by entry. A Map into a bean is wrapped as a MapValueProvider, and
 * a bean into a bean as a BeanValueProvider. A bean into a Map is walked property by property.
 * Class metadata for both the bean-to-Map path and mergeInto comes from ClassInfoCache, looked up
 * by class.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

public final class BeanMerger implements Serializable {
  public final Object source;
  public final Object target;
  public final Type targetType;
  public final ObjectMapperConfig mapperConfig;

  public BeanMerger(Object source, Object target, Type targetType, ObjectMapperConfig mapperConfig) {
    this.source = source;
    this.target = target;
    this.targetType = targetType;
    this.mapperConfig = mapperConfig;
  }

  /**
   * Returns the target reference itself rather than a new object.
   */
  public final Object mergeAll() {
    Object result = this.target;
    Object source = this.source;
    // A null source skips all merging, and the target is returned as it was.
    if (source != null) {
      if (source instanceof MapTarget) {
          mergeInto((MapTarget) source, result);
      } else {
        ObjectMapperConfig opts = this.mapperConfig;
        if (source instanceof Map) {
          Map sourceMap = (Map) source;
          if (result instanceof Map) {
            Map targetMap = (Map) result;
            sourceMap.forEach(new MapEntryMerger(this, targetMap, sourceMap));
          } else {
            this.mergeInto(new MapValueProvider(sourceMap, opts.fieldMapping, opts.options), result);
          }
        } else if (result instanceof Map) {
          Map targetMap = (Map) result;
          Class sourceClass = source.getClass();
          MapPropertyFiller filler = new MapPropertyFiller(opts, targetMap, source);
          ReflectionLookup lookup = new ReflectionLookup(0, sourceClass);
          // The source class's properties come from the shared cache; the filler then writes each
          // one into targetMap.
          ClassInfo classInfo = (ClassInfo) ClassInfoCache.INSTANCE.cache.get(sourceClass, lookup);
          classInfo.properties.values().forEach(filler);
        } else {
          BeanValueProvider provider = new BeanValueProvider(source, opts.fieldMapping, opts.options);
          this.mergeInto(provider, result);
        }
      }
    }

    return result;
  }

  /**
   * Visits each property of the target's class and hands it to a PropertyValueSetter, which draws
   * values from valueProvider; a null provider returns without change.
   */
  public final void mergeInto(MapTarget valueProvider, Object target) {
      if(valueProvider == null)
          return;
    // target must be non-null here, or getClass() throws NullPointerException.
    Class targetClass = target.getClass();
    ObjectMapperConfig mapperConfig = this.mapperConfig;
    PropertyValueSetter valueSetter = new PropertyValueSetter(this, mapperConfig, valueProvider, target);
    ReflectionLookup lookup = new ReflectionLookup(0, targetClass);
    ClassInfo classInfo = (ClassInfo) ClassInfoCache.INSTANCE.cache.get(targetClass, lookup);
    classInfo.properties.values().forEach(valueSetter);
  }
}
