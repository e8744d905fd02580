/*
 * Stores protocol-message field values keyed by field descriptor in a SortedFieldMap. Values are
 * read and merged through getField and mergeField. Both unwrap Wrappable values and use
 * finalizeValue, so message builders come out as built messages. finalizeAll applies the same
 * conversion in place across the indexed entries and the overflow entries of a map. checkFieldType
 * rejects values whose type does not match the descriptor.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MessageFieldSet {
  public boolean hasLazyValues;
  public SortedFieldMap fields;
  public boolean isMutable;
  public boolean isLazy;

  public MessageFieldSet() {
      this.fields = new SortedFieldMap(16);
      this.isMutable = true;
  }

  // Builders, also inside repeated fields, are replaced by the messages they build.
  public static Object finalizeValue(FieldKey key, Object value) {
    List copy;
    if(value == null) {
      return value;
    }

    FieldDescriptor3 fieldDescriptor = (FieldDescriptor3)key;
    if(fieldDescriptor.javaType() != FieldJavaType.MESSAGE) {
      return value;
    }
    if(fieldDescriptor.isRepeated() ) {
      // A repeated message field must hold a List; any other value type fails with
      // IllegalStateException.
      if(!(value instanceof List)) {
        throw new IllegalStateException("Repeated field should contains a List but actually contains type: " + value.getClass());
      }

      // The list is copied only when the first element actually changes. An unchanged list comes
      // back as the same instance, and the caller's list is never modified. For example, with
      // [message, builder], the copy is made at index 1 and only that slot is replaced.
      copy = null;
      for(int index = 0; index < ((List)value).size(); index++) {
        Object element = ((List)value).get(index);
        Object built = element instanceof MessageLite3 ? ((MessageLite3)element).build() : element;
        if(built != element) {
            if(copy == null) {
                copy = (List)value;
                copy = new ArrayList(((List)copy));
            }
            copy.set(index, built);
        }
      }

      return copy == null ? value : copy;
    }

    return value instanceof MessageLite3 ? ((MessageLite3)value).build() : value;
  }

  /**
   * Writes finalized values back into both the indexed entries and the overflow entries, so no
   * builder is left in either part of the map.
   */
  public static void finalizeAll(SortedFieldMap map) {
    for(int index = 0; index < map.entryCount(); ++index) {
      Map.Entry entry = map.entryAt(index);
      entry.setValue(MessageFieldSet.finalizeValue((FieldKey)entry.getKey(), entry.getValue()));
    }

    for(Object overflow : map.overflowEntries()) {
      Map.Entry mElem = (Map.Entry)overflow;
      ((Map.Entry)mElem).setValue(MessageFieldSet.finalizeValue((FieldKey)mElem.getKey(), ((Map.Entry)mElem).getValue()));
    }
  }

  /**
   * Throws IllegalArgumentException on a type mismatch, except that a MessageLite3 is accepted for
   * a message-typed field even when isValidType rejects it.
   */
  public static void checkFieldType(FieldKey key, Object value) {
    FieldDescriptor3 fieldDescriptor = (FieldDescriptor3)key;
    if(!FieldValues.isValidType(fieldDescriptor.fieldType(), value)) {
      if(fieldDescriptor.fieldType().javaType != FieldJavaType.MESSAGE || !(value instanceof MessageLite3)) {
        throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", Integer.valueOf(fieldDescriptor.proto.number), fieldDescriptor.fieldType().javaType, value.getClass().getName()));
      }
    }
  }

  /**
   * Looks up the raw value, unwraps a Wrappable, then finalizes it. A null lookup result stays
   * null.
   */
  public final Object getField(FieldKey key) {
    Object value = this.fields.lookup(key);
    if(value instanceof Wrappable) {
      value = ((Wrappable)value).unwrap();
    }

    return MessageFieldSet.finalizeValue(key, value);
  }

  /**
   * Merges one entry by field kind. Repeated values are appended as copies, message values are
   * merged into the stored one, and any other value replaces the stored one with a copy.
   */
  public final void mergeField(Map.Entry entry) {
    FieldKey fd = (FieldKey)entry.getKey();
    Object obj2 = entry.getValue();
    if(obj2 instanceof Wrappable) {
      obj2 = ((Wrappable)obj2).unwrap();
    }

    FieldDescriptor3 fd2 = (FieldDescriptor3) fd;
    if(fd2.isRepeated()) {
      // When the stored list holds no builders, finalizeValue returns that same list, so the
      // copies are appended to it in place before it is stored again.
      Object merged = this.getField(fd);
      if(merged == null) {
        merged = new ArrayList();
      }

      // The incoming value must be a List here, and each of its elements is copied before being
      // added.
      for(Object element : ((List)obj2)) {
        ((List)merged).add(FieldValues.copyValue(element));
      }

      this.fields.store(fd, merged);
    }
    else if(fd2.javaType() == FieldJavaType.MESSAGE) {
      Object obj3 = this.getField(fd);
      if(obj3 == null) {
        // When nothing is stored yet, a copy of the incoming message is stored.
        this.fields.store(fd, FieldValues.copyValue(obj2));
      }
      else if(obj3 instanceof MessageLite3) {
        fd2.mergeInto(((MessageLite3)obj3), ((Element)obj2));
      }
      else {
        // A stored built message is turned back into a builder, merged with the incoming value,
        // rebuilt, and stored in place of the old one.
        this.fields.store(fd, fd2.mergeInto(((Element)obj3).toBuilder(), ((Element)obj2)).build());
      }
    }
    else {
      this.fields.store(fd, FieldValues.copyValue(obj2));
    }
  }
}
