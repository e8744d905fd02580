/*
 * Converts a value to a target type taken from the subclass's first type argument, or from the
 * default value's class when that is absent. convert handles null values, checks the default
 * against the target, returns values that already match unchanged, and only then calls the
 * subclass's convertInternal. convertToStr is a separate helper that turns values into strings.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;
import java.util.Map;

public abstract class AbstractConverter implements TypeConverter, Serializable {

    /**
     * Does the real conversion for values that are not already of the target type; returning null
     * makes convert return the default.
     */
    public abstract Object convertInternal(Object value);

    @Override
    public final Object convert(Object value, Object defaultValue) {
        Class<?> targetType = this.getTargetType();
        if (null == targetType && null == defaultValue) {
            throw new NullPointerException(ColorResolver.format("[type] and [defaultValue] are both null for Converter [{}], we can not know what type to convert !", this.getClass().getName()));
        }

        if (null == targetType) {
            targetType = defaultValue.getClass();
        }

        if (value == null) {
            return defaultValue;
        }

        // A mismatched default is rejected only after a null value has already returned it, so
        // convert(null, wrongDefault) still returns wrongDefault.
        if (null != defaultValue && (false == targetType.isInstance(defaultValue))) {
            throw new IllegalArgumentException(ColorResolver.format("Default value [{}]({}) is not the instance of [{}]", defaultValue, defaultValue.getClass(), targetType));
        }

        // Values already of the target type pass through, e.g. Integer 7 for an Integer target;
        // Map targets always go through convertInternal even then.
        if (targetType.isInstance(value) && (false == Map.class.isAssignableFrom(targetType))) {
            return targetType.cast(value);
        }

        final Object result = convertInternal(value);
        return result != null ? result : defaultValue;
    }

    public String convertToStr(Object value) {
        String result = null;
        if (null == value) {
            result = null;
        } else if (value instanceof CharSequence) {
            result = value.toString();
        } else if (ColorResolver.isArray(value)) {
            result = ColorResolver.arrayToString(value);
        } else {
            boolean isChar = value instanceof Character || value.getClass() == char.class;
            if (isChar) {
                char c = (Character) value;
                // ASCII characters come from a shared cache
                return c < 128 ? CharCache.values[c] : String.valueOf(c);
            } else {
                result = value.toString();
            }
        }
        return result;
    }

    public Class<?> getTargetType() {
        return ViewUtils2.getRawClass(ViewUtils2.getTypeArgument(0, this.getClass()));
    }
}
