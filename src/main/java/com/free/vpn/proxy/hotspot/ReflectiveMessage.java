/*
 * An abstract protocol message that answers reflection queries through a FieldAccessorTable
 * supplied by each subclass. getFieldsMutable walks the descriptor's fields and reads values
 * through the per-field and oneof accessors. It collapses each oneof to its set member and skips
 * unset singular fields and empty repeated ones. getAllFields exposes that map read-only. Static
 * helpers size and write values that are either String or ByteStringValue, both as
 * length-delimited fields. Other helpers turn reflection failures into unchecked exceptions and
 * grow int lists.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

public abstract class ReflectiveMessage extends AbstractMessage implements Serializable {
	public UnknownFieldSet unknownFields;

	public ReflectiveMessage() {
		this.unknownFields = UnknownFieldSet.DEFAULT_INSTANCE;
	}

	public ReflectiveMessage(DynamicMessageBase dynamicMessage) {
		this.unknownFields = dynamicMessage.unknownFields;
	}

	public static Method getMethodOrThrow(Class cls, String str, Class[] clsArr) {
		try {
			return cls.getMethod(str, clsArr);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("Generated message class \"" + cls.getName() + "\" missing method \"" + str + "\".", e);
		}
	}

	/**
	 * Unwraps InvocationTargetException. A RuntimeException or Error thrown by the accessor
	 * propagates unchanged, and any checked cause is wrapped in a RuntimeException.
	 */
	public static Object invokeOrThrow(Object obj, Method method, Object[] objArr) {
		try {
			return method.invoke(obj, objArr);
		} catch (IllegalAccessException e) {
			throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw ((RuntimeException) cause);
			} else if (cause instanceof Error) {
				throw ((Error) cause);
			} else {
				throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
			}
		}
	}

	/**
	 * Any value that is not a String must be a ByteStringValue, or the cast throws
	 * ClassCastException. The same rule holds in computeSizeNoTag, isEmptyValue and writeField.
	 */
	public static int computeFieldSize(int i, Object obj) {
		if (obj instanceof String) {
			int tagSize = ProtoWriter.tagSize(i);
			return ProtoWriter.stringSizeNoTag((String) obj) + tagSize;
		}
		return ProtoWriter.bytesFieldSize(i, (ByteStringValue) obj);
	}

	public static int computeSizeNoTag(Object obj) {
		if (obj instanceof String) {
			return ProtoWriter.stringSizeNoTag((String) obj);
		}
		ByteStringValue byteStringValue = (ByteStringValue) obj;
		Logger logger = ProtoWriter.logger;
		int size = byteStringValue.size();
		// length prefix followed by the raw bytes
		return ProtoWriter.varint32Size(size) + size;
	}

	public static boolean isEmptyValue(Object obj) {
		if (obj instanceof String) {
			return ((String) obj).isEmpty();
		}
		return ((ByteStringValue) obj).size() == 0;
	}

	/**
	 * Returns a copy with doubled capacity and the same size: size 0 gives capacity 10, and size 7
	 * gives 14. The check against size fails only when size * 2 overflows int, which throws
	 * IllegalArgumentException.
	 */
	public static ArrayIntList growIntList(IntList intList) {
		ArrayIntList arrayIntList = (ArrayIntList) intList;
		int size = arrayIntList.size;
		int newCapacity = 10;
		if (size != 0) {
			newCapacity = size * 2;
		}
		if (newCapacity >= size) {
			return new ArrayIntList(Arrays.copyOf(arrayIntList.array, newCapacity), arrayIntList.size);
		}
		throw new IllegalArgumentException();
	}

	public static ArrayIntList newIntList() {
		return new ArrayIntList(new int[10], 0);
	}

	/**
	 * Both branches use wire type 2 (length-delimited) so that the tag matches the length-prefixed
	 * payload written after it.
	 */
	public static void writeField(ProtoWriter protoWriter, int i, Object obj) throws CodedOutputStream$OutOfSpaceException {
		if (obj instanceof String) {
			String str = (String) obj;
			protoWriter.writeTag(i, 2);
			protoWriter.writeStringNoTag(str);
			return;
		}
		ByteStringValue byteStringValue = (ByteStringValue) obj;
		protoWriter.writeTag(i, 2);
		protoWriter.writeBytesNoTag(byteStringValue);
	}

	@Override
	public boolean hasField2(FieldDescriptor3 fieldDescriptor) {
		return FieldAccessorTable.fieldAccessor(getFieldAccessorTable(), fieldDescriptor).has(this);
	}

	@Override
	public Map getAllFields() {
		return Collections.unmodifiableMap(getFieldsMutable());
	}

	@Override
	public final MessageDescriptor getDescriptor() {
		return getFieldAccessorTable().descriptor;
	}

	@Override
	public Object getField(FieldDescriptor3 fieldDescriptor) {
		return FieldAccessorTable.fieldAccessor(getFieldAccessorTable(), fieldDescriptor).get(this);
	}

	public abstract FieldAccessorTable getFieldAccessorTable();

	public final TreeMap getFieldsMutable() {
		// Keys are ordered by the TreeMap's natural ordering of FieldDescriptor3.
		TreeMap treeMap = new TreeMap();
		List fields = getFieldAccessorTable().descriptor.getFields();
		for (int i = 0; i < fields.size(); i++) {
			FieldDescriptor3 fieldDescriptor = (FieldDescriptor3) fields.get(i);
			OneofGroup oneof = fieldDescriptor.containingOneof;
			Object value;
			// The skip assumes a oneof's members sit next to each other in the field list. For a
			// three-member oneof, i grows by 2 here plus 1 from the loop, which lands past the
			// group.
			if (oneof != null) {
				// skip the other fields of the same oneof
				i += oneof.fieldCount - 1;
				OneofFieldAccessor accessor = FieldAccessorTable.oneofAccessor(getFieldAccessorTable(), oneof);
				FieldDescriptor3 oneofField = (FieldDescriptor3) accessor.field;
				// The whole oneof is left out when no member is set. A single-field accessor is
				// checked with hasField2; otherwise the case method's number is read, and 0 means
				// unset.
				if (oneofField != null ? !hasField2(oneofField) : ((ServiceBase) invokeOrThrow(this, (Method) accessor.caseMethod, new Object[0])).getNumber() == 0) {
					continue;
				}
				OneofFieldAccessor caseAccessor = FieldAccessorTable.oneofAccessor(getFieldAccessorTable(), oneof);
				FieldDescriptor3 caseField = (FieldDescriptor3) caseAccessor.field;
				if (caseField != null) {
					if (hasField2(caseField)) {
						fieldDescriptor = (FieldDescriptor3) caseAccessor.field;
					} else {
						fieldDescriptor = null;
					}
				} else {
					// The case number picks the member: number 5 resolves to the field numbered 5
					// in the accessor's descriptor.
					int number = ((ServiceBase) invokeOrThrow(this, (Method) caseAccessor.caseMethod, new Object[0])).getNumber();
					if (number > 0) {
						fieldDescriptor = ((MessageDescriptor) caseAccessor.descriptor).findFieldByNumber(number);
					} else {
						fieldDescriptor = null;
					}
				}
				value = getField(fieldDescriptor);
			} else if (fieldDescriptor.isRepeated()) {
				List list = (List) getField(fieldDescriptor);
				value = list;
				if (list.isEmpty()) {
					continue;
				}
			} else {
				// Singular fields appear only when hasField2 reports them present.
				if (!hasField2(fieldDescriptor)) {
					continue;
				}
				value = getField(fieldDescriptor);
			}
			treeMap.put(fieldDescriptor, value);
		}
		return treeMap;
	}
}
