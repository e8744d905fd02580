/*
 * Exposes a Java bean's properties as values looked up by name. The constructor gets the property
 * map for the bean's class from a shared cache and, if asked, wraps it for case-insensitive
 * lookup. findProperty resolves a name to an accessor. value reads through that accessor and
 * converts the result to a requested type. containsKey reports whether a readable property exists.
 */
package com.free.vpn.proxy.hotspot;

import cn.hutool.core.bean.BeanException;

import java.lang.reflect.Type;
import java.util.Map;

public final class BeanValueProvider implements MapTarget {
    public final Object bean;
    public final boolean ignoreError;
    public final Map properties;

    public BeanValueProvider(Object obj, boolean isIgnoreCase, boolean ignoreError) {
        this.bean = obj;
        this.ignoreError = ignoreError;
        Class key = obj.getClass();
        // Property descriptors are looked up by the bean's class in a shared cache, with a
        // ReflectionLookup for that class handed in as the source.
        Map propertyMap = ((BeanDescriptor) ClassInfoCache.INSTANCE.cache.get(key, new ReflectionLookup(0, key))).propertyMap;
        this.properties = isIgnoreCase ? new IgnoreCaseMap(1.0f, propertyMap) : propertyMap;
    }

    @Override
    public final boolean containsKey(String str) {
        PropertyAccessor findProperty = findProperty(str, null);
        // A name that resolves to a property still reports false unless the accessor is readable.
        return findProperty != null && findProperty.isReadable(false);
    }

    @Override
    public final Object value(String str, Type dictReceiptType) {
        PropertyAccessor findProperty = findProperty(str, dictReceiptType);
        Object result = null;
        if (findProperty != null) {
            Object bean = this.bean;
            boolean ignoreError = this.ignoreError;
            Object value;
            try {
                value = findProperty.getValue(bean);
            } catch (Exception e) {
                // With ignoreError set, a failing getter yields null instead of a BeanException.
                if (!ignoreError) {
                    throw new BeanException(e, "Get value of [{}] error!", findProperty.getFieldName());
                }
                value = null;
            }
            // Null values and calls without a target type skip conversion, and conversion is also
            // told to ignore errors when ignoreError is set.
            result = value != null && dictReceiptType != null
                    ? BooleanUtils.convert(dictReceiptType, value, null, ignoreError) : value;
        }
        return result;
    }

    public final PropertyAccessor findProperty(String str, Type dictReceiptType) {
        String prefixedName;
        PropertyAccessor property = (PropertyAccessor) this.properties.get(str);
        if (property == null) {
            // Fallback for boolean getters: when no exact match exists and the target type is null
            // or boolean, the name is retried with an is prefix and a capitalized first part. For
            // example, enabled is looked up again as the is-prefixed form.
            if (dictReceiptType == null || Boolean.class == dictReceiptType || Boolean.TYPE == dictReceiptType) {
                prefixedName = str != null ? "is" + ColorResolver.capitalize(str) : null;
                property = (PropertyAccessor) this.properties.get(prefixedName);
            }
        }
        return property;
    }
}
