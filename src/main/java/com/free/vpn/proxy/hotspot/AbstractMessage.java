/*
 * Base for reflective messages. Equality and hashing are derived from the descriptor, the map of
 * set fields and the unknown fields that subclasses supply. hashCode and equals walk getAllFields
 * and treat some kinds specially: byte arrays and ByteStringValue compare by content, enums hash
 * by number, and map fields compare as maps built from their entry messages. toByteArray and
 * toByteString size an exact buffer from getSerializedSize, let writeTo fill it and reject any
 * shortfall. The hash is cached in memoizedHashCode after first use.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractMessage implements MessageLite2, Element {
  /**
   * Cached hash where 0 means not yet computed, so a message whose computed hash is 0 recomputes
   * it on every call. It is never cleared here, so it depends on the fields not changing after the
   * first hashCode.
   */
  public int memoizedHashCode;

  public int memoizedSerializedSize;

  @Override
  public int hashCode() {
    if (this.memoizedHashCode != 0) {
      return this.memoizedHashCode;
    } else {
      // Seeds with the descriptor's hash so that types with identical fields can differ, then
      // folds in every set field and finally the unknown fields with multiplier 29.
      int hash = 779 + this.getDescriptor().hashCode();
      hash = hashFields(this.getAllFields(), hash);
      hash = 29 * hash + this.getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
  }

  public AbstractMessage() {
    this.memoizedHashCode = 0;
    this.memoizedSerializedSize = -1;
  }

  /**
   * Compares two bytes-field values by content. Two byte arrays use Arrays.equals. Otherwise any
   * byte array is copied into a ByteStringValue so that mixed pairs compare as ByteStringValue;
   * any other value type fails the cast.
   */
  public static boolean equalsValue(Object leftValue, Object rightValue) {
    ByteStringValue left;
    ByteStringValue right;
    if (leftValue instanceof byte[] && rightValue instanceof byte[]) {
      return Arrays.equals((byte[]) leftValue, (byte[]) rightValue);
    } else {
      if (leftValue instanceof byte[]) {
        byte[] leftBytes = (byte[]) leftValue;
        left = ByteStringValue.copyFrom(0, leftBytes.length, leftBytes);
      } else {
        left = (ByteStringValue) leftValue;
      }

      if (rightValue instanceof byte[]) {
        byte[] rightBytes = (byte[]) rightValue;
        right = ByteStringValue.copyFrom(0, rightBytes.length, rightBytes);
      } else {
        right = (ByteStringValue) rightValue;
      }

      return left.equals(right);
    }
  }

  /**
   * Requires this to be a GeneratedMessageBase. If writeTo leaves part of the exactly sized array
   * unfilled, the size was overstated and an IllegalStateException is thrown instead of returning
   * trailing zeros.
   */
  public final byte[] toByteArray() {
    try {
      GeneratedMessageBase message = (GeneratedMessageBase) this;
      int serializedSize = message.getSerializedSize();
      byte[] result = new byte[serializedSize];
      ProtoWriter output = new ProtoWriter(result, serializedSize);
      message.writeTo(output);
      if (output.limit - output.position != 0) {
        throw new IllegalStateException("Did not write as much data as expected.");
      }
      return result;
    } catch (IOException e) {
      throw new RuntimeException(this.buildSerializationErrorMessage("byte array"), e);
    }
  }

  @Override
  public final ByteString toByteString() {
    try {
      int serializedSize = this.getSerializedSize();
      // The holder supplies a ProtoWriter as output over the array in buffer, and the ByteString
      // wraps that same array after the exact-fill check.
      ValueHolder output = new ValueHolder(serializedSize, 0);
      ProtoWriter writer = (ProtoWriter) output.output;
      this.writeTo(writer);
      if (writer.limit - writer.position != 0) {
        throw new IllegalStateException("Did not write as much data as expected.");
      }
      return new ByteString((byte[]) output.buffer);
    } catch (IOException e) {
      throw new RuntimeException(this.buildSerializationErrorMessage("ByteString"), e);
    }
  }

  @Override
  public final String toString() {
    // Renders the message through the default TextPrinter into a StringBuilder; an IOException
    // from the printer surfaces as IllegalStateException.
    TextPrinter printer = TextPrinter.DEFAULT;

    try {
      StringBuilder builder = new StringBuilder();
      printer.print(this, new TextOutput(builder));
      return builder.toString();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * For each field, mixes in the field number with multiplier 37 and then its value with
   * multiplier 53, so the same value under a different field number hashes differently.
   */
  public static int hashFields(Map<FieldDescriptor3, Object> map, int hash) {
    Iterator iterator = map.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      FieldDescriptor3 field = (FieldDescriptor3) entry.getKey();
      Object value = entry.getValue();
      hash = 37 * hash + field.proto.number;
      if (field.isMapField()) {
        // Map fields arrive as lists of entry messages, so they are hashed as the map built by
        // entryListToMap rather than as a list.
        hash = 53 * hash + ImmutableLinkedMap.mapHashCode(entryListToMap((List) value));
      } else {
        int hashCode;
        if (field.type == FieldType.ENUM) {
          // A repeated enum hashes its numbers as a 31-polynomial seeded with 1: numbers [1, 2]
          // give 31*(31*1+1)+2 = 994, which is then added to 53*hash.
          if (field.isRepeated()) {
            List list = (List) value;
            int prefix = 53 * hash;
            Iterator values = list.iterator();
            hashCode = 1;

            while (values.hasNext()) {
              ServiceBase enumValue = (ServiceBase) values.next();
              hashCode = 31 * hashCode + enumValue.getNumber();
            }

            hash = prefix + hashCode;
            continue;
          }

          hash = 53 * hash + ((ServiceBase) value).getNumber();
          continue;
        }

        hashCode = value.hashCode();
        hash = 53 * hash + hashCode;
      }
    }

    return hash;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof MessageLite2)) {
      return false;
    } else {
      MessageLite2 message = (MessageLite2) other;
      if (this.getDescriptor() != message.getDescriptor()) {
        return false;
      } else {
        Map fields = this.getAllFields();
        Map otherFields = message.getAllFields();
        boolean fieldsEqual = false;
        if (fields.size() == otherFields.size()) {
          fieldsEqual = true;
          Iterator keys = fields.keySet().iterator();

          outer:
          while (keys.hasNext()) {
            FieldDescriptor3 field = (FieldDescriptor3) keys.next();
            if (!otherFields.containsKey(field)) {
              fieldsEqual = false;
              break;
            }

            Object value = fields.get(field);
            Object otherValue = otherFields.get(field);
            if (field.type == FieldType.BYTES) {
              if (field.isRepeated()) {
                List list = (List) value;
                List otherList = (List) otherValue;
                if (list.size() != otherList.size()) {
                  fieldsEqual = false;
                  break;
                }

                for (int index = 0; index < list.size(); index++) {
                  if (!equalsValue(list.get(index), otherList.get(index))) {
                    fieldsEqual = false;
                    // One mismatched element ends the whole field loop with fieldsEqual false;
                    // when every element matches, the continue moves on to the next field.
                    break outer;
                  }
                }
                continue;
              }

              if (!equalsValue(value, otherValue)) {
                fieldsEqual = false;
                break;
              }
            } else if (field.isMapField()) {
              if (!ImmutableLinkedMap.mapEquals(entryListToMap((List) value), entryListToMap((List) otherValue))) {
                fieldsEqual = false;
                break;
              }
            } else if (!value.equals(otherValue)) {
              fieldsEqual = false;
              break;
            }
          }
        }

        return !fieldsEqual ? false : this.getUnknownFields().equals(message.getUnknownFields());
      }
    }
  }

  /**
   * Converts a list of map entry messages into a map of their "key" and "value" fields.
   */
  public static Map entryListToMap(List list) {
    // An empty list needs no descriptor lookup and yields an immutable empty map.
    if (list.isEmpty()) {
      return Collections.emptyMap();
    } else {
      HashMap map = new HashMap<>();
      Iterator iterator = list.iterator();

      MessageLite2 entry = (MessageLite2) iterator.next();
      // The descriptor and its "key" and "value" fields are taken from the first entry and reused
      // for every later entry.
      MessageDescriptor descriptor = entry.getDescriptor();
      FieldDescriptor3 keyField = descriptor.findFieldByName("key");
      FieldDescriptor3 valueField = descriptor.findFieldByName("value");
      Object valueObj = entry.getField(valueField);
      // Values that are FieldDescriptorImpl are stored as their proto number, so enum-like values
      // compare by number.
      if (valueObj instanceof FieldDescriptorImpl) {
        valueObj = ((FieldDescriptorImpl) valueObj).proto.number;
      }

      while (true) {
        // A duplicate key overwrites the earlier entry, so the last entry in the list wins.
        map.put(entry.getField(keyField), valueObj);
        if (!iterator.hasNext()) {
          return map;
        }
        entry = (MessageLite2) iterator.next();
        valueObj = entry.getField(valueField);
        if (valueObj instanceof FieldDescriptorImpl) {
          valueObj = ((FieldDescriptorImpl) valueObj).proto.number;
        }
      }
    }
  }

  private String buildSerializationErrorMessage(String messageType) {
    String prefix = "Serializing " + this.getClass().getName() + " to a " + messageType;
    return prefix + " threw an IOException (should never happen).";
  }
}
