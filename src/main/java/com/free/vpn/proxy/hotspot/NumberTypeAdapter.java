/*
 * Converts arbitrary values into the Number subclass given at construction; the no-argument
 * constructor targets Number itself. convertInternal passes the value, the target class and a
 * fresh ValueTransform to the static convertNumber. That method first turns enums into their
 * ordinal and decodes byte arrays as raw binary in native byte order. It takes numbers, booleans
 * and time values directly. Anything else it turns into a string through the transform and parses,
 * falling back to Dimension.parseLenient when strict parsing fails. convertToStr goes the other
 * way and trims a trailing type suffix.
 */
package com.free.vpn.proxy.hotspot;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.time.temporal.TemporalAccessor;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.DoubleAdder;
import java.util.concurrent.atomic.LongAdder;

public final class NumberTypeAdapter extends AbstractConverter {

    public final Class numberType;

    public NumberTypeAdapter() {
        this(Number.class);
    }

    public NumberTypeAdapter(Class targetType) {
        this.numberType = targetType;
    }

    /**
     * Target types are compared with ==, so only the exact listed classes are accepted; a subclass
     * or a primitive class ends in an exception.
     */
    @SuppressWarnings({"unchecked"})
    public static Number convertNumber(Object value, Class numberType, ValueTransform transform) {

        // An enum continues as its ordinal, so the third constant converts like the number 2.
        if (value instanceof Enum) {
            value = ((Enum) value).ordinal();
        }

        if (value instanceof byte[]) {

            byte[] bytes = (byte[]) value;
            // Every multi-byte decode below uses the platform's native order, not a fixed one.
            ByteOrder byteOrder = ByteUtils.nativeOrder;
            if (Byte.class == numberType) {
                // Byte takes the first element only; an empty array throws
                // ArrayIndexOutOfBoundsException.
                return bytes[0];

            } else if (Short.class == numberType) {
                // Worked example: in little-endian order {0x34, 0x12} gives 0x1234; the 0xff masks
                // stop each byte's sign bit from spreading.
                if (ByteOrder.LITTLE_ENDIAN == byteOrder) {
                    return (short) (((0xff & bytes[0])) | (0xff & bytes[1]) << 8);
                } else {
                    return (short) (((0xff & bytes[1])) | (0xff & bytes[0]) << 8);
                }
            } else if (Integer.class == numberType) {
                return ByteUtils.toInt(bytes, byteOrder);
            } else if (AtomicInteger.class == numberType) {
                return new AtomicInteger(ByteUtils.toInt(bytes, byteOrder));
            } else if (Long.class == numberType) {
                return ByteUtils.toLong(bytes, byteOrder);
            } else if (AtomicLong.class == numberType) {
                return new AtomicLong(ByteUtils.toLong(bytes, byteOrder));
            } else if (LongAdder.class == numberType) {
                LongAdder adder = AdderFactory.newLongAdder();
                adder.add(ByteUtils.toLong(bytes, byteOrder));
                return adder;
            } else if (Float.class == numberType) {
                // Float and Double reinterpret the bits as IEEE 754 patterns instead of converting
                // the integer value.
                return Float.intBitsToFloat(ByteUtils.toInt(bytes, byteOrder));
            } else if (Double.class == numberType) {
                return Double.longBitsToDouble(ByteUtils.toLong(bytes, byteOrder));
            } else if (DoubleAdder.class == numberType) {
                DoubleAdder adder = AdderFactory.newDoubleAdder();
                adder.add(Double.longBitsToDouble(ByteUtils.toLong(bytes, byteOrder)));
                return adder;
            } else if (BigDecimal.class == numberType) {
                return Dimension.toBigDecimal(Double.longBitsToDouble(ByteUtils.toLong(bytes, byteOrder)));
            } else if (BigInteger.class == numberType) {
                return BigInteger.valueOf(ByteUtils.toLong(bytes, byteOrder));
            } else if (Number.class == numberType) {
                // Plain Number also reads the bytes as a double bit pattern.
                return Double.longBitsToDouble(ByteUtils.toLong(bytes, byteOrder));
            }
            throw new IllegalArgumentException("Unsupported Number type: " + numberType.getName());
        }


        if (Byte.class == numberType) {
            if (value instanceof Number) {
                return ((Number) value).byteValue();
            } else if (value instanceof Boolean) {
                // Booleans map to 1 for true and 0 for false in each of the primitive-wrapper
                // branches below.
                int booleanValue = ((Boolean) value) ? 1 : 0;
                HashSet cache = BooleanCache.cache;
                return (byte) booleanValue;
            }
            String str = (String) VpnUtils.applyTransform(value, transform);
            try {
                // Null or empty strings give null. A string that Byte.valueOf rejects, such as
                // "200" or "3.5", goes to parseLenient and is narrowed by byteValue, so a parsed
                // 200 wraps to -56.
                return AccountMapper.isNullOrEmpty(str) ? null : Byte.valueOf(str);
            } catch (NumberFormatException ignore) {
                return Dimension.parseLenient(str).byteValue();
            }

        } else if (Short.class == numberType) {
            if (value instanceof Number) {
                return ((Number) value).shortValue();
            } else if (value instanceof Boolean) {
                int booleanValue = ((Boolean) value) ? 1 : 0;
                HashSet cache = BooleanCache.cache;
                return (short) booleanValue;
            }
            String str = (String) VpnUtils.applyTransform(value, transform);

            try {
                return AccountMapper.isNullOrEmpty(str) ? null : Short.valueOf(str);
            } catch (NumberFormatException ignore) {
                return Dimension.parseLenient(str).shortValue();
            }

        } else if (Integer.class == numberType) {
            if (value instanceof Number) {
                return ((Number) value).intValue();
            } else if (value instanceof Boolean) {
                int booleanValue = ((Boolean) value) ? 1 : 0;
                HashSet cache = BooleanCache.cache;
                return booleanValue;
            } else if (value instanceof Date) {
                // Time values become epoch milliseconds, and the int cast keeps only their low 32
                // bits.
                return (int) ((Date) value).getTime();
            } else if (value instanceof Calendar) {
                return (int) ((Calendar) value).getTimeInMillis();
            } else if (value instanceof TemporalAccessor) {
                return (int) DateTimeFormatUtil.toInstantOf((TemporalAccessor) value).toEpochMilli();
            }
            String str = (String) VpnUtils.applyTransform(value, transform);

            // 支持16进制数字
            if (AccountMapper.isNullOrEmpty(str)) {
                return null;
            } else if (!AccountMapper.isNullOrEmpty(str)) {
                // A "0x" prefix in either letter case selects base 16, so "0X1F" gives 31; bad hex
                // digits throw, with no lenient fallback.
                if (str != null && str.toLowerCase().startsWith("0x".toLowerCase())) {
                    str = str.substring(2);
                    return Integer.parseInt(str, 16);
                } else {
                    try {
                        return Integer.parseInt(str);
                    } catch (NumberFormatException ignore) {
                        return Dimension.parseLenient(str).intValue();
                    }
                }
            }
            return 0;

        } else if (AtomicInteger.class == numberType) {
            // AtomicInteger, AtomicLong, LongAdder and DoubleAdder reuse the matching plain
            // conversion and pass on its null result.
            if ((value = convertNumber(value, Integer.class, transform)) != null) {
                return new AtomicInteger(((Number) value).intValue());
            }
            return null;

        } else if (Long.class == numberType) {
            if (value instanceof Number) {
                // Long keeps Date, Calendar and temporal millisecond values in full, without the
                // int truncation above.
                return ((Number) value).longValue();
            } else if (value instanceof Boolean) {
                int booleanValue = ((Boolean) value) ? 1 : 0;
                HashSet cache = BooleanCache.cache;
                return (long) booleanValue;
            } else if (value instanceof Date) {
                return ((Date) value).getTime();
            } else if (value instanceof Calendar) {
                return ((Calendar) value).getTimeInMillis();
            } else if (value instanceof TemporalAccessor) {
                return DateTimeFormatUtil.toInstantOf((TemporalAccessor) value).toEpochMilli();
            }

            String str = (String) VpnUtils.applyTransform(value, transform);

            if (AccountMapper.isNullOrEmpty(str)) {
                return null;
            }
            if (AccountMapper.isNullOrEmpty(str)) {
                return 0L;
            }
            // Only a lowercase "0x" prefix is recognised here, so "0X10" takes the decimal path
            // instead.
            if (str.startsWith("0x")) {
                return Long.parseLong(str.substring(2), 16);
            }
            try {
                return Long.parseLong(str);
            } catch (NumberFormatException ignore) {
                // Strings that parseLong rejects fall back to parseLenient, whose result is
                // narrowed with longValue.
                return Dimension.parseLenient(str).longValue();
            }

        } else if (AtomicLong.class == numberType) {
            if ((value = convertNumber(value, Long.class, transform)) != null) {
                return new AtomicLong(((Number) value).longValue());
            }
            return null;

        } else if (LongAdder.class == numberType) {
            if ((value = convertNumber(value, Long.class, transform)) != null) {
                LongAdder adder = AdderFactory.newLongAdder();
                adder.add(((Number) value).longValue());
                return adder;
            }
            return null;

        } else if (Float.class == numberType) {
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            } else if (value instanceof Boolean) {
                int booleanValue = ((Boolean) value) ? 1 : 0;
                HashSet cache = BooleanCache.cache;
                return (float) booleanValue;
            }
            String str = (String) VpnUtils.applyTransform(value, transform);
            try {
                // Null or empty strings give null; anything Float.parseFloat rejects goes to
                // parseLenient.
                return AccountMapper.isNullOrEmpty(str) ? null : AccountMapper.isNullOrEmpty(str) ? 0F : Float.parseFloat(str);
            } catch (NumberFormatException ignore) {
                return Dimension.parseLenient(str).floatValue();
            }

        } else if (Double.class == numberType) {
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            } else if (value instanceof Boolean) {
                int booleanValue = ((Boolean) value) ? 1 : 0;
                HashSet cache = BooleanCache.cache;
                return (double) booleanValue;
            }
            String str = (String) VpnUtils.applyTransform(value, transform);
            try {
                return AccountMapper.isNullOrEmpty(str) ? null : AccountMapper.isNullOrEmpty(str) ? 0D : Double.parseDouble(str);
            } catch (NumberFormatException ignore) {
                return Dimension.parseLenient(str).doubleValue();
            }

        } else if (DoubleAdder.class == numberType) {
            if ((value = convertNumber(value, Double.class, transform)) != null) {
                DoubleAdder adder = AdderFactory.newDoubleAdder();
                adder.add(((Number) value).doubleValue());
                return adder;
            }
            return null;

        } else if (BigDecimal.class == numberType) {
            // BigDecimal maps true and false to ONE and ZERO and sends other non-numbers through
            // parseBigDecimal.
            return (value instanceof Number) ? Dimension.toBigDecimal((Number) value)
                    : (value instanceof Boolean) ? (((Boolean) value) ? BigDecimal.ONE : BigDecimal.ZERO)
                    : Dimension.parseBigDecimal((String) VpnUtils.applyTransform(value, transform));

        } else if (BigInteger.class == numberType) {
            // Only Long is taken directly; other numbers, such as Integer or Double, go through
            // the string path.
            if (value instanceof Long) {
                return BigInteger.valueOf((Long) value);
            } else if (value instanceof Boolean) {
                return ((Boolean) value) ? BigInteger.ONE : BigInteger.ZERO;
            }
            String str = (String) VpnUtils.applyTransform(value, transform);
            // Unlike the other types, an empty string gives ZERO, not null, and a string with a
            // fraction, such as "1.5", makes the BigInteger constructor throw.
            return AccountMapper.isNullOrEmpty(str) ? BigInteger.ZERO : new BigInteger(str);
        } else if (Number.class == numberType) {
            if (value instanceof Number) {
                // Any Number is returned as is, whatever its concrete class.
                return (Number) value;
            } else if (value instanceof Boolean) {
                int booleanValue = ((Boolean) value) ? 1 : 0;
                HashSet cache = BooleanCache.cache;
                return booleanValue;
            }
            String str = (String) VpnUtils.applyTransform(value, transform);
            return AccountMapper.isNullOrEmpty(str) ? null : Dimension.parseLenient(str);
        }
        // Reached for values that are not byte arrays when the target type is none of the listed
        // classes.
        throw new UnsupportedOperationException(AccountMapper.format("Unsupport Number type: {}", numberType.getName()));
    }

    @Override
    public final Object convertInternal(Object value) {
        // A new ValueTransform bound to this converter is built on each call and used by
        // convertNumber to turn non-numeric values into strings.
        ValueTransform transform = new ValueTransform(this, 0);
        return convertNumber(value, this.numberType, transform);
    }

    @Override
    public final String convertToStr(Object value) {
        String str = super.convertToStr(value);
        str = AccountMapper.normalize(str);
        // The emptiness check protects charAt. A trailing D, L or F in either case is then
        // dropped, so "10L" becomes "10" and "2.5f" becomes "2.5".
        if (!AccountMapper.isEmpty(str)) {
            char unit = Character.toUpperCase(str.charAt(str.length() - 1));
            if (unit == 'D' || unit == 'L' || unit == 'F') {
                str = AccountMapper.substringTo(str, 0, -1);
            }
        }
        return str;
    }

    @Override
    public final Class getTargetType() {
        return this.numberType;
    }
}
