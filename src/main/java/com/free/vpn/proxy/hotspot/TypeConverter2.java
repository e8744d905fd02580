/*
 * Converts a value to a target type in one of two modes chosen by kind. Kind 0 builds an object of
 * the target class from a Map, ValueSource, bean or Java-serialized byte array, copying properties
 * with BeanMerger. Kind 1 turns a Map or bean into a Map whose keys and values are converted to a
 * key type and a value type. The fields change meaning per mode: in kind 0, targetType is the raw
 * target class and config is the ObjectMapperConfig, while in kind 1, targetType is the key type
 * and config is the value type.
 */
package com.free.vpn.proxy.hotspot;

import cn.hutool.core.convert.ConvertException;
import cn.hutool.core.exceptions.UtilException;
import cn.hutool.core.io.IORuntimeException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TypeConverter2 extends BaseConverter {
   public final Type type;
   public final Type targetType;
   public final Object config;
   /**
    * 0 selects object conversion and 1 selects map conversion. The value is set by the constructor
    * and checked by both switches.
    */
   public int kind;

   @Override
   public final Object convertInternal(Object value) {
      switch (this.kind) {
         case 0: {
            boolean isMap = value instanceof Map;
            Object result;
            if (!isMap && !(value instanceof ValueSource) && !AccountMapper.isBean(value.getClass())) {
               // A byte array is the only other accepted input. It is read back with Java
               // deserialization, with I/O failures rethrown as IORuntimeException and missing
               // classes as UtilException.
               if (!(value instanceof byte[])) {
                  throw new ConvertException("Unsupported source type: {}", value.getClass());
               }

               ByteArrayInputStream bytesIn = new ByteArrayInputStream((byte[]) value);

               try {
                  ObjectInputStream objectIn = (Object) bytesIn instanceof CheckedObjectInputStream
                        ? (CheckedObjectInputStream) (Object) bytesIn
                        : new CheckedObjectInputStream(bytesIn);

                  try {
                     result = objectIn.readObject();
                  } catch (IOException e) {
                     throw new IORuntimeException(e);
                  } catch (ClassNotFoundException e) {
                     throw new UtilException(e);
                  }
               } catch (IOException e) {
                  throw new IORuntimeException(e);
               }
            } else {
               Type target = this.targetType;
               if (isMap) {
                  Class targetClass = (Class) target;
                  if (targetClass.isInterface()) {
                     // a map converted to an interface type is exposed through a dynamic proxy
                     Map map = (Map) value;
                     MapInvocationHandler handler;
                     // A map that is already a MapInvocationHandler serves directly as the proxy's
                     // handler instead of being wrapped again.
                     if (map instanceof MapInvocationHandler) {
                        handler = (MapInvocationHandler) map;
                     } else {
                        handler = new MapInvocationHandler(map);
                     }
                     return Proxy.newProxyInstance(ClassLoaderHelper.getClassLoader(), new Class[]{targetClass}, handler);
                  }
               }

               Class targetClass = (Class) target;
               AccountMapper.checkNotNull(targetClass);
               // Abstract targets are replaced by testing which standard type the target can hold.
               // For example, Map or Object becomes HashMap, while Collection fails the
               // AbstractMap test but accepts List, so it becomes ArrayList.
               if (targetClass.isAssignableFrom(AbstractMap.class)) {
                  targetClass = HashMap.class;
               } else if (targetClass.isAssignableFrom(List.class)) {
                  targetClass = ArrayList.class;
               } else if (targetClass.isAssignableFrom(Set.class)) {
                  targetClass = HashSet.class;
               }

               Object instance;
               created: {
                  try {
                     instance = ReflectionHelper.newInstance(targetClass);
                  } catch (Exception e) {
                     // fall back to the first constructor that accepts default argument values
                     AccountMapper.checkNotNull(targetClass);
                     ClassValueSupplier supplier = new ClassValueSupplier(2, targetClass);
                     Constructor[] constructors = (Constructor[]) ReflectionHelper.constructorCache.get(targetClass, supplier);
                     // Constructors come from the cache in its order, and parameterless ones are
                     // skipped. Each remaining constructor is called with default values for its
                     // parameter types; the first that succeeds wins, and a failure just moves on
                     // to the next.
                     for (Constructor constructor : constructors) {
                        Class[] parameterTypes = constructor.getParameterTypes();
                        if (parameterTypes.length != 0) {
                           ReflectionHelper.makeAccessible(constructor);
                           try {
                              Object[] args = new Object[parameterTypes.length];
                              for (int i = 0; i < parameterTypes.length; i++) {
                                 args[i] = CommonUtil.defaultValue(parameterTypes[i]);
                              }
                              instance = constructor.newInstance(args);
                              break created;
                           } catch (Exception ignored) {
                           }
                        }
                     }
                     // This is reached only when every constructor has failed, and the null
                     // instance is still handed to BeanMerger.
                     instance = null;
                  }
               }

               ObjectMapperConfig options = (ObjectMapperConfig) this.config;
               // The source's properties are merged into the new instance under the stored config,
               // and the merge result is returned.
               result = new BeanMerger(value, instance, this.type, options).mergeAll();
            }

            return result;
         }
         default:
            return this.toMap(value);
      }
   }

   @Override
   public final Class getTargetType() {
      switch (this.kind) {
         case 0:
            return (Class) this.targetType;
         default:
            return AccountMapper.toClass(this.type);
      }
   }

   /**
    * Builds a Map from a Map or bean, converting keys to targetType and values to the type held in
    * config.
    */
   public final Map toMap(Object value) {
      Map result;
      if (value instanceof Map) {
         ParameterizedType parameterized = AccountMapper.toParameterizedType(value.getClass());
         Type[] typeArguments;
         if (parameterized == null) {
            typeArguments = null;
         } else {
            typeArguments = parameterized.getActualTypeArguments();
         }

         Object valueType = this.config;
         Type keyType = this.targetType;
         // A map whose own class declares exactly the requested key and value types is returned as
         // is. When no type arguments are found, the map is copied instead.
         if (typeArguments != null && 2 == typeArguments.length && Objects.equals(keyType, typeArguments[0]) && Objects.equals(valueType, typeArguments[1])) {
            return (Map) value;
         }

         Class mapClass = AccountMapper.toClass(this.type);
         // As in object conversion, an abstract map type becomes HashMap; any other map class is
         // instantiated directly.
         if (mapClass.isAssignableFrom(AbstractMap.class)) {
            result = new HashMap<>();
         } else {
            result = (Map) ReflectionHelper.newInstance(mapClass);
         }

         Map source = (Map) value;
         ConversionRegistry registry = ConversionRegistryHolder.INSTANCE;
         for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
            // Keys and values go through the shared registry only when their target type is known,
            // and unknown types keep the original object. Keys that convert to an equal value
            // overwrite earlier entries.
            Object key = AccountMapper.isUnknownType(keyType) ? entry.getKey() : registry.convert(keyType, entry.getKey(), null);
            Type entryValueType = (Type) valueType;
            boolean unknownValueType = AccountMapper.isUnknownType(entryValueType);
            Object entryValue = entry.getValue();
            if (!unknownValueType) {
               entryValue = registry.convert(entryValueType, entryValue, null);
            }
            result.put(key, entryValue);
         }
      } else {
         if (!AccountMapper.isBean(value.getClass())) {
            throw new UnsupportedOperationException(CommonUtil.format("Unsupport toMap value type: {}", value.getClass().getName()));
         }

         // A bean is first copied into an insertion-ordered map with null values kept, then passed
         // back through toMap so that the same key and value conversions apply.
         LinkedHashMap beanMap = new LinkedHashMap<>();
         KeyEditor keyEditor = new KeyEditor();
         ObjectMapperConfig options = new ObjectMapperConfig();
         options.ignoreNullValue = false;
         options.fieldNameEditor = keyEditor;
         Class beanMapClass = beanMap.getClass();
         result = this.toMap((Map) new BeanMerger(value, beanMap, beanMapClass, options).mergeAll());
      }

      return result;
   }

   public TypeConverter2(int kind, Type type) {
      // Any kind other than 1 selects object conversion, using a fresh config with ignoreError
      // set.
      if (kind != 1) {
         ObjectMapperConfig options = new ObjectMapperConfig();
         options.ignoreError = true;
         this.kind = 0;
         this.type = type;
         this.targetType = AccountMapper.toClass(type);
         this.config = options;
      } else {
         // Example: kind 1 with Map<String, Integer> takes type arguments 0 and 1, giving key type
         // String and value type Integer.
         this.kind = 1;
         this.type = type;
         this.targetType = AccountMapper.getTypeArgument(0, type);
         this.config = AccountMapper.getTypeArgument(1, type);
      }
   }

   public TypeConverter2(Type type, ObjectMapperConfig config) {
      this.kind = 0;
      this.type = type;
      this.targetType = AccountMapper.toClass(type);
      this.config = config;
   }

   public TypeConverter2(Type type, Type targetType, Type config) {
      this.kind = 1;
      this.type = type;
      this.targetType = targetType;
      this.config = config;
   }
}
