/*
 * Protocol-buffer message with three repeated string lists as fields 1 to 3, text fields 4, 6 and
 * 7, and a boolean field 5. Text is held either as a String or as a ByteStringValue and is
 * converted on first read. Hash code and serialized size are computed once and cached. writeTo
 * emits fields in the same order and with the same skipping rules that getSerializedSize counts,
 * so the two must change together.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

public final class ProtobufMessage extends ReflectiveMessage implements ProtoOrBuilder {
   /**
    * Shared empty instance; toBuilder checks identity against it to skip merging.
    */
   public static final ProtobufMessage defaultInstance = new ProtobufMessage();
   public static final MessageParser parser = new MessageParser(27);
   public LazyStringList primaryItems;
   public LazyStringList secondaryItems;
   public LazyStringList tertiaryItems;
   public volatile Object firstText;
   public boolean enabled;
   public volatile Object secondText;
   public volatile Object thirdText;
   /**
    * Tri-state cache for isInitialized: -1 not yet checked, 1 true, 0 false.
    */
   public byte initializedState = -1;

   public ProtobufMessage() {
      // Defaults are empty lists and empty strings, which serialization treats as absent.
      this.primaryItems = LazyStringArrayList.c;
      this.secondaryItems = LazyStringArrayList.c;
      this.tertiaryItems = LazyStringArrayList.c;
      this.firstText = "";
      this.secondText = "";
      this.thirdText = "";
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public ProtobufMessage(DynamicMessageBase builder) {
      super(builder);
   }

   @Override
   public final FieldAccessorTable getFieldAccessorTable() {
      FieldAccessorTable table = SettingsProto.fieldAccessorTable;
      // Accessors are set up for this class and its builder before the table is handed out.
      table.ensureFieldAccessorsInitialized(ProtobufMessage.class, SettingsBuilder.class);
      return table;
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.initializedState;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         // Nothing is checked here, so the first call caches 1 and returns true.
         this.initializedState = 1;
         return true;
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ProtobufMessage)) {
         // Objects of other types fall back to the superclass comparison.
         return super.equals(obj);
      } else {
         ProtobufMessage other = (ProtobufMessage)obj;
         if (!this.primaryItems.equals(other.primaryItems)) {
            return false;
         } else if (!this.secondaryItems.equals(other.secondaryItems)) {
            return false;
         } else if (!this.tertiaryItems.equals(other.tertiaryItems)) {
            return false;
         } else if (!this.getFirstText().equals(other.getFirstText())) {
            return false;
         } else if (this.enabled != other.enabled) {
            return false;
         } else if (!this.getSecondText().equals(other.getSecondText())) {
            return false;
         } else if (!this.getThirdText().equals(other.getThirdText())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Zero means not yet computed, so a hash that happens to be 0 is recomputed on every call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = SettingsProto.descriptor.hashCode() + 779;
         // Each list is mixed in only when non-empty, so an empty list leaves the hash unchanged.
         if (this.primaryItems.size() > 0) {
            hash = HashMixer.mix(hash, 37, 1, 53) + this.primaryItems.hashCode();
         }

         if (this.secondaryItems.size() > 0) {
            hash = HashMixer.mix(hash, 37, 2, 53) + this.secondaryItems.hashCode();
         }

         if (this.tertiaryItems.size() > 0) {
            hash = HashMixer.mix(hash, 37, 3, 53) + this.tertiaryItems.hashCode();
         }

         hash = HashMixer.mix(hash, 37, 4, 53) + this.getFirstText().hashCode();
         // The remaining fields mix inline as (37 * hash + fieldNumber) * 53 plus the value's
         // hash; 5 is the boolean field.
         hash = (37 * hash + 5) * 53 + BooleanHasher.hashBoolean(this.enabled);
         hash = (37 * hash + 6) * 53 + this.getSecondText().hashCode();
         hash = (37 * hash + 7) * 53 + this.getThirdText().hashCode();
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   @Override
   public final int getSerializedSize() {
      // -1 marks the size as not yet computed.
      if (this.memoizedSize != -1) {
         return this.memoizedSize;
      } else {
         int size = 0;

         for(int i = 0; i < this.primaryItems.size(); ++i) {
            // List entries are sized without tags first; each entry then adds one tag byte, since
            // field numbers 1 to 3 with the length-delimited wire type fit in a single byte, so
            // two entries add 2 bytes.
            size += computeSizeNoTag(this.primaryItems.getRaw(i));
         }

         size += 1 * this.primaryItems.size();

         for(int i = 0; i < this.secondaryItems.size(); ++i) {
            size += computeSizeNoTag(this.secondaryItems.getRaw(i));
         }

         size += 1 * this.secondaryItems.size();

         for(int i = 0; i < this.tertiaryItems.size(); ++i) {
            size += computeSizeNoTag(this.tertiaryItems.getRaw(i));
         }

         size += 1 * this.tertiaryItems.size();
         // Empty text and a false flag are skipped, matching the proto3 rule that default values
         // are not written.
         if (!isEmptyValue(this.firstText)) {
            size += computeFieldSize(4, this.firstText);
         }

         if (this.enabled) {
            size += ProtoWriter.computeBoolSize(5);
         }

         if (!isEmptyValue(this.secondText)) {
            size += computeFieldSize(6, this.secondText);
         }

         if (!isEmptyValue(this.thirdText)) {
            size += computeFieldSize(7, this.thirdText);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public final String getFirstText() {
      Object ref = this.firstText;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         // Any non-String value is taken to be a ByteStringValue; it is decoded as UTF-8 once, and
         // the String then replaces it in the field.
         ByteStringValue bs = (ByteStringValue)ref;
         String s = bs.toStringUtf8();
         this.firstText = s;
         return s;
      }
   }

   public final String getSecondText() {
      Object ref = this.secondText;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         // Same lazy decode-and-cache as getFirstText.
         ByteStringValue bs = (ByteStringValue)ref;
         String s = bs.toStringUtf8();
         this.secondText = s;
         return s;
      }
   }

   public final String getThirdText() {
      Object ref = this.thirdText;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         // Same lazy decode-and-cache as getFirstText.
         ByteStringValue bs = (ByteStringValue)ref;
         String s = bs.toStringUtf8();
         this.thirdText = s;
         return s;
      }
   }

   @Override
   public final MessageLite2 getDefaultInstanceForType() {
      return defaultInstance;
   }

   @Override
   public final MessageBuilder4 newBuilderForType() {
      // A new builder comes from the default instance, so it starts empty.
      return defaultInstance.toBuilder();
   }

   @Override
   public final SettingsBuilder toBuilder() {
      SettingsBuilder builder;
      // The default instance needs no merge because its fields already equal the defaults.
      if (this == defaultInstance) {
         builder = new SettingsBuilder();
      } else {
         builder = new SettingsBuilder();
         builder.mergeFrom(this);
      }
      return builder;
   }

   @Override
   public final MessageParserType getParserForType() {
      return parser;
   }

   @Override
   public final void writeTo(ProtoWriter output) throws CodedOutputStream$OutOfSpaceException {
      // Fields are written in ascending number order, each list entry as its own tagged field.
      for(int i = 0; i < this.primaryItems.size(); ++i) {
         writeField(output, 1, this.primaryItems.getRaw(i));
      }

      for(int i = 0; i < this.secondaryItems.size(); ++i) {
         writeField(output, 2, this.secondaryItems.getRaw(i));
      }

      for(int i = 0; i < this.tertiaryItems.size(); ++i) {
         writeField(output, 3, this.tertiaryItems.getRaw(i));
      }

      if (!isEmptyValue(this.firstText)) {
         writeField(output, 4, this.firstText);
      }

      if (this.enabled) {
         output.writeBool(5, this.enabled);
      }

      if (!isEmptyValue(this.secondText)) {
         writeField(output, 6, this.secondText);
      }

      if (!isEmptyValue(this.thirdText)) {
         writeField(output, 7, this.thirdText);
      }

      // Unknown fields are appended after all known ones.
      this.unknownFields.writeTo(output);
   }

}
