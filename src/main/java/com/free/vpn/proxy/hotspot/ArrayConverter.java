/*
 * Converts a value of almost any shape into an array whose component type is fixed once in the
 * constructor. convertInternal dispatches on the input. Arrays are rebuilt element by element.
 * Text is split on commas or broken into chars. Lists, collections, iterables and iterators are
 * copied out in order. Numbers and serializable objects become byte arrays when the component type
 * is byte, and any other value is wrapped as a one-element array. Every element that lands in the
 * result passes through convertElement, which delegates to ConvertSupport.convert with the
 * component type as target.
 */
package com.free.vpn.proxy.hotspot;

import cn.hutool.core.io.IORuntimeException;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ArrayConverter extends AbstractConverter {
    public final Class arrayType;
    public final Class componentType;

    /**
     * Accepts either an array class or an element class, and null defaults to Object[]. For
     * example String[].class gives component String, while String.class gives component String and
     * an arrayType of String[] taken from a zero-length instance. In both cases componentType ends
     * up non-null.
     */
    public ArrayConverter(Class cls) {
        if (cls == null) {
            cls = Object[].class;
        }
        if (cls.isArray()) {
            this.arrayType = cls;
            this.componentType = cls.getComponentType();
            return;
        }
        this.componentType = cls;
        this.arrayType = Array.newInstance((Class<?>) cls, 0).getClass();
    }

    /**
     * Expects an array or null, and a null input yields an empty array of the component type. When
     * the input already has the exact component type it is returned as is, with no copy; otherwise
     * a new array of the same length is filled with converted elements.
     */
    public final Object convertArray(Object obj) {
        Class elementType = obj == null ? null : obj.getClass().getComponentType();
        Class cls = this.componentType;
        // The comparison is by class identity, so an Integer[] input for an int component still
        // goes through element conversion.
        if (elementType == cls) {
            return obj;
        }
        int i = 0;
        int length;
        if (obj == null) {
            length = 0;
        } else {
            length = Array.getLength(obj);
        }
        Object result = Array.newInstance(cls, length);
        for (; i < length; i++) {
            Array.set(result, i, convertElement(Array.get(obj, i)));
        }
        return result;
    }

    @Override
    public final Object convertInternal(Object obj) {
        Object result;
        if (obj.getClass().isArray()) {
            result = convertArray(obj);
        } else {
            boolean isText = obj instanceof CharSequence;
            int i = 0;
            Class cls = this.componentType;
            // Text bound for a non-char component is split on commas and each piece is converted,
            // so "1,2,3" with an int component becomes {1,2,3}. Char and Character targets take
            // the characters directly from toCharArray.
            if (isText) {
                if (cls != char.class && cls != Character.class) {
                    String text = obj.toString();
                    ConvertSupport.checkNotNull(text, "Text must be not null!");
                    result = convertArray((String[]) ConvertSupport.split(text, ',', 0, false, false).toArray(new String[0]));
                } else {
                    result = convertArray(obj.toString().toCharArray());
                }
            } else if (obj instanceof List) {
                List list = (List) obj;
                result = Array.newInstance(cls, list.size());
                for (; i < list.size(); i++) {
                    Array.set(result, i, convertElement(list.get(i)));
                }
            } else if (obj instanceof Collection) {
                Collection collection = (Collection) obj;
                result = Array.newInstance(cls, collection.size());
                for (Object element : collection) {
                    Array.set(result, i, convertElement(element));
                    i++;
                }
            } else if (obj instanceof Iterable) {
                Iterator it = ((Iterable) obj).iterator();
                ArrayList arrayList = new ArrayList<>();
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                result = Array.newInstance(cls, arrayList.size());
                for (; i < arrayList.size(); i++) {
                    Array.set(result, i, convertElement(arrayList.get(i)));
                }
            } else if (obj instanceof Iterator) {
                Iterator it = (Iterator) obj;
                ArrayList arrayList = new ArrayList<>();
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                result = Array.newInstance(cls, arrayList.size());
                for (; i < arrayList.size(); i++) {
                    Array.set(result, i, convertElement(arrayList.get(i)));
                }
            } else if (obj instanceof Number && byte.class == cls) {
                Number number = (Number) obj;
                ByteOrder byteOrder = ByteConversions.DEFAULT_ORDER;
                boolean isDouble = number instanceof Double;
                ByteOrder order = ByteConversions.DEFAULT_ORDER;
                double doubleValue;
                if (isDouble) {
                    doubleValue = (Double) number;
                    result = ByteConversions.longToBytes(Double.doubleToLongBits(doubleValue), order);
                } else {
                    if (number instanceof Long) {
                        return ByteConversions.longToBytes((Long) number, order);
                    }
                    if (number instanceof Integer) {
                        return ByteConversions.intToBytes((Integer) number, order);
                    }
                    // Shorts are split by hand into two bytes, with little-endian putting the low
                    // byte first. For example 0x0102 becomes {0x02, 0x01} in little-endian order
                    // and {0x01, 0x02} otherwise.
                    if (number instanceof Short) {
                        short shortValue = (Short) number;
                        byte[] bytes = new byte[2];
                        result = bytes;
                        if (ByteOrder.LITTLE_ENDIAN == order) {
                            bytes[0] = (byte) (shortValue & 0xff);
                            bytes[1] = (byte) (shortValue >> 8 & 0xff);
                        } else {
                            bytes[1] = (byte) (shortValue & 0xff);
                            bytes[0] = (byte) (shortValue >> 8 & 0xff);
                        }
                    } else {
                        if (number instanceof Float) {
                            return ByteConversions.intToBytes(Float.floatToIntBits((Float) number), order);
                        }
                        doubleValue = number.doubleValue();
                        result = ByteConversions.longToBytes(Double.doubleToLongBits(doubleValue), order);
                    }
                }
            } else {
                // A serializable object with a byte component is written with Java serialization
                // into an in-memory buffer, and that buffer's bytes are returned. An IOException
                // is rethrown unchecked as IORuntimeException.
                boolean isSerializable = obj instanceof Serializable;
                if (isSerializable && byte.class == cls) {
                    if (!isSerializable) {
                        result = null;
                    } else {
                        ByteBufferOutputStream buffer = new ByteBufferOutputStream();
                        Serializable[] serializables = {(Serializable) obj};
                        try {
                            ObjectOutputStream stream;
                            if ((Object) buffer instanceof ObjectOutputStream) {
                                stream = (ObjectOutputStream) (Object) buffer;
                            } else {
                                stream = new ObjectOutputStream(buffer);
                            }
                            Serializable serializable = serializables[0];
                            if (serializable != null) {
                                stream.writeObject(serializable);
                            }
                            // The flush pushes the object stream's buffered data into the buffer;
                            // without it toByteArray could miss the tail of the serialized form.
                            stream.flush();
                        } catch (IOException e) {
                            throw new IORuntimeException(e);
                        } catch (Throwable th) {
                            throw th;
                        }
                        result = buffer.toByteArray();
                    }
                } else {
                    // Array.set also handles primitive component types
                    Object single = Array.newInstance(cls, 1);
                    // A lone value of any other kind becomes a one-element array holding its
                    // converted form, for example a single Integer with a Long component.
                    result = single;
                    Array.set(single, 0, convertElement(obj));
                }
            }
        }
        return result;
    }

    @Override
    public final Class getTargetType() {
        return this.arrayType;
    }

    /**
     * Passes a null default and false as the last flag to ConvertSupport.convert. The returned
     * value must fit componentType, otherwise the callers' Array.set throws
     * IllegalArgumentException, as it also does for null with a primitive component.
     */
    public final Object convertElement(Object obj) {
        return ConvertSupport.convert(this.componentType, obj, null, false);
    }
}
