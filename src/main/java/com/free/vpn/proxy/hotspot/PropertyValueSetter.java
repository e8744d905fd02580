/*
 * Writes one value from a key-value source into a bean property of target; each call handles one
 * BeanProperty. It uses only a property that has a setter or an accessible field and that is
 * neither ignored nor annotated with IgnoreProperty. The key is the property name, optionally
 * rewritten by options.keyEditor, and the method goes on only if converter contains that key. It
 * then works out the property's generic type, resolving type variables against context.targetType,
 * fetches the value in that type, converts it to the raw class if needed, and writes it with
 * member.setValue.
 */
package com.free.vpn.proxy.hotspot;

import cn.hutool.core.bean.BeanException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;
import java.util.function.Consumer;

public final class PropertyValueSetter implements Consumer<Object> {
    /**
     * Supplies targetType, against which the property's type variables are resolved.
     */
    public final BeanMerger context;

    /**
     * Supplies keyEditor, ignoreNullValue and ignoreError.
     */
    public final ObjectMapperConfig options;

    /**
     * Source of values, queried with containsKey and then getValue with the resolved type.
     */
    public final MapTarget converter;

    public final Object target;

    public PropertyValueSetter(BeanMerger context, ObjectMapperConfig options, MapTarget converter, Object target) {
        this.context = context;
        this.options = options;
        this.converter = converter;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        final BeanMerger context = this.context;
        final ObjectMapperConfig options = this.options;
        final MapTarget converter = this.converter;
        final Object target = this.target;

        // The argument must be a BeanProperty, otherwise the cast throws ClassCastException.
        final BeanProperty member = (BeanProperty) o;
        context.mapperConfig.getClass();
        final Method writeMethod = member.setter;
        final Field field = member.field;
        // Only writable, not ignored members without the ignore annotation are set
        if ((writeMethod != null || ReflectUtils.isAccessible(field)) && !member.isIgnored()
                && !ReflectUtils.hasAnnotation(field, IgnoreProperty.class)
                && !ReflectUtils.hasAnnotation(member.setter, IgnoreProperty.class)) {
            String mapKey = member.getName();
            if (!CommonUtils.isEmptyText(null)) {
                throw null;
            }
            options.getClass();
            final KeyEditor keyEditor = options.keyEditor;
            // A null result from the key editor drops the property, since the lookup below
            // requires a non-null key.
            if (keyEditor != null) {
                mapKey = (String) keyEditor.apply(mapKey);
            }
            if (mapKey != null && converter.containsKey(mapKey)) {
                Type type = null;
                // The generic type is taken from the field first, then from the getter's return
                // type, then from the setter's first parameter.
                if (field != null) {
                    type = field.getGenericType();
                } else {
                    Method getMethod = member.getter;
                    Method setMethod = member.setter;
                    if (getMethod != null) {
                        type = getMethod.getGenericReturnType();
                    }
                    if (type == null && setMethod != null) {
                        Type[] types = setMethod.getGenericParameterTypes();
                        if (types != null && types.length > 0) {
                            type = types[0];
                        }
                    }
                }
                // Resolve type variables against the target type
                if (type instanceof ParameterizedType) {
                    ParameterizedType p = (ParameterizedType) type;
                    type = p;
                    Type[] ts = p.getActualTypeArguments();
                    boolean hasTypeVariables = false;
                    for (Type t : ts) {
                        if (t instanceof TypeVariable) {
                            hasTypeVariables = true;
                            break;
                        }
                    }

                    // The parameterized type is rebuilt with each type variable replaced by
                    // following the cached map until a non-variable is reached: with T mapped to U
                    // and U to String, T becomes String after two lookups, and an unmapped
                    // variable becomes null.
                    if (hasTypeVariables) {
                        Type[] actuals = p.getActualTypeArguments();

                        int actualLength = actuals.length;
                        Type[] newTypes = new Type[actualLength];
                        for (int i = 0; i < actuals.length; ++i) {
                            Type typeX = actuals[i];
                            if (typeX instanceof TypeVariable) {
                                TypeFunction function = new TypeFunction(5, context.targetType);
                                Map map = (Map) TypeVariableCache.CACHE.get(context.targetType, function);
                                do {
                                    typeX = (Type) map.get(typeX);
                                } while (typeX instanceof TypeVariable);
                            }
                            newTypes[i] = typeX;
                        }

                        if (actualLength != 0) {
                            type = new ResolvedParameterizedType(p.getOwnerType(), p.getRawType(), newTypes);
                        }
                    }
                } else if (type instanceof TypeVariable) {
                    // A bare type variable such as T is resolved through the same map and loop.
                    TypeFunction function = new TypeFunction(5, context.targetType);
                    Map map = (Map) TypeVariableCache.CACHE.get(context.targetType, function);
                    do {
                        type = (Type) map.get(type);
                    } while (type instanceof TypeVariable);
                }

                final Object propertyValue = converter.getValue(mapKey, type);

                // Skips a null value when ignoreNullValue is set, and skips a value that is the
                // target object itself.
                if ((propertyValue != null || !options.ignoreNullValue) && (target != propertyValue)) {
                    final boolean ignoreNull = options.ignoreNullValue;
                    final boolean ignoreError = options.ignoreError;
                    if (propertyValue != null || !ignoreNull) {
                        Object finalValue = propertyValue;
                        // try to convert if type not match
                        if (propertyValue != null) {
                            // The raw class is chosen in the same order as the generic type:
                            // field, getter return type, then setter parameter.
                            Class field2 = null;
                            if (field != null) {
                                field2 = field.getType();
                            } else {
                                Method getMethod = member.getter;
                                Method setMethod = member.setter;
                                if (getMethod != null) {
                                    field2 = getMethod.getReturnType();
                                }
                                if (field2 == null && setMethod != null) {
                                    Class[] types = setMethod.getParameterTypes();
                                    if (types != null && types.length > 0) {
                                        field2 = types[0];
                                    }
                                }
                            }
                            // Conversion happens only when the value is not already an instance of
                            // the property's class, and ignoreError is passed on to it.
                            if (!field2.isInstance(finalValue)) {
                                finalValue = CommonUtils.convert(field2, finalValue, null, ignoreError);
                            }
                        }

                        // Conversion can yield null, which is written only when ignoreNullValue is
                        // off.
                        if (finalValue != null || !ignoreNull) {
                            try {
                                member.setValue(target, finalValue);
                            } catch (Exception ex) {
                                // A failure to set is wrapped in BeanException with the property
                                // name, or silently dropped when ignoreError is set.
                                if (!ignoreError) {
                                    throw new BeanException(ex, "Set value of [{}] error!", member.getName());
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
