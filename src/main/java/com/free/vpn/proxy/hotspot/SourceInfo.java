package com.free.vpn.proxy.hotspot;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;

import java.util.Collections;
import java.util.List;

public final class SourceInfo extends ReflectiveMessage implements ProtoOrBuilder {
   /**
    * This shared empty message acts as the default value. newBuilderForType starts from it, and
    * toBuilder checks for it by identity.
    */
   public static final SourceInfo DEFAULT_INSTANCE = new SourceInfo();
   public static final MessageParser PARSER = new MessageParser(11);
   public int bitField0;
   public volatile Object name;
   public volatile Object path;
   public FieldList dependencies;
   public List nestedTypes;
   public List enumTypes;
   public List extensions;
   public List options2;
   public IntValueList packedFieldIds;
   public IntValueList packedOneofIds;
   public OptionsMessage options;
   public ProtoListMessage sourceContext;
   public volatile Object description;
   /**
    * Cache for isInitialized: -1 means not yet checked, 0 means known incomplete and 1 means known
    * complete.
    */
   public byte memoizedIsInitialized;

   /**
    * Only resets the initialization cache; no field values are assigned here.
    */
   public SourceInfo(DynamicMessageBase builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Default construction sets empty strings and empty lists, with both int lists sharing the same
    * empty instance, and leaves every presence bit clear.
    */
   public SourceInfo() {
      this.memoizedIsInitialized = -1;
      this.name = "";
      this.path = "";
      this.dependencies = RawStringArrayList.EMPTY;
      this.nestedTypes = Collections.emptyList();
      this.enumTypes = Collections.emptyList();
      this.extensions = Collections.emptyList();
      this.options2 = Collections.emptyList();
      IntValueList emptyValues = ArrayIntList.EMPTY;
      this.packedFieldIds = emptyValues;
      this.packedOneofIds = emptyValues;
      this.description = "";
   }

   @Override
   public final UnknownFieldData getUnknownFields() {
      return this.unknownFields;
   }

   @Override
   public final FieldAccessors getFieldAccessorTable() {
      // ensureInitialized binds the shared accessor table to this class and its builder before the
      // table is handed out.
      FieldAccessors table = ConfigProto.accessorTable;
      table.ensureInitialized(SourceInfo.class, ConfigMessageBuilder.class);
      return table;
   }

   /**
    * A stored String is returned directly. Raw bytes are decoded as UTF-8, and the field is
    * replaced with the String only when the bytes are valid UTF-8, so invalid input is decoded
    * again on every call and the original bytes stay in place for writeTo.
    */
   public final String getName() {
      Object ref = this.name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteStringValue bs = (ByteStringValue)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.name = s;
         }

         return s;
      }
   }

   public final String getPath() {
      Object ref = this.path;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteStringValue bs = (ByteStringValue)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.path = s;
         }

         return s;
      }
   }

   /**
    * Never returns null: an unset options field reads as the shared default instance, so use
    * hasOptions to tell unset from empty.
    */
   public final OptionsMessage getOptions() {
      OptionsMessage result = this.options;
      return result == null ? OptionsMessage.DEFAULT_INSTANCE : result;
   }

   public final ProtoListMessage getSourceContext() {
      ProtoListMessage result = this.sourceContext;
      return result == null ? ProtoListMessage.DEFAULT_INSTANCE : result;
   }

   public final String getDescription() {
      Object ref = this.description;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteStringValue bs = (ByteStringValue)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.description = s;
         }

         return s;
      }
   }

   /**
    * Only the four repeated message lists and, when present, the options message are checked. The
    * first incomplete element stores 0 in the cache and stops the scan; otherwise 1 is stored.
    */
   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         for(int i = 0; i < this.nestedTypes.size(); ++i) {
            if (!((NestedTypeMessage)this.nestedTypes.get(i)).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for(int i = 0; i < this.enumTypes.size(); ++i) {
            if (!((ProfileRequest)this.enumTypes.get(i)).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for(int i = 0; i < this.extensions.size(); ++i) {
            if (!((NamedItemsMessage)this.extensions.get(i)).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for(int i = 0; i < this.options2.size(); ++i) {
            if (!((NetworkConfigMessage)this.options2.get(i)).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         if (this.hasOptions() && !this.getOptions().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }
   }

   @Override
   public final void writeTo(ProtoWriter output) throws CodedOutputStream$OutOfSpaceException {
      // Fields are written in ascending field-number order. Singular fields are written only when
      // their presence bit is set, repeated ones once per element, and preserved unknown fields
      // come last.
      if ((this.bitField0 & 1) != 0) {
         ReflectiveMessage.writeField(output, 1, this.name);
      }

      if ((this.bitField0 & 2) != 0) {
         ReflectiveMessage.writeField(output, 2, this.path);
      }

      for(int i = 0; i < this.dependencies.size(); ++i) {
         ReflectiveMessage.writeField(output, 3, this.dependencies.getRaw(i));
      }

      for(int i = 0; i < this.nestedTypes.size(); ++i) {
         output.writeMessage(4, (Element)this.nestedTypes.get(i));
      }

      for(int i = 0; i < this.enumTypes.size(); ++i) {
         output.writeMessage(5, (Element)this.enumTypes.get(i));
      }

      for(int i = 0; i < this.extensions.size(); ++i) {
         output.writeMessage(6, (Element)this.extensions.get(i));
      }

      for(int i = 0; i < this.options2.size(); ++i) {
         output.writeMessage(7, (Element)this.options2.get(i));
      }

      if ((this.bitField0 & 4) != 0) {
         output.writeMessage(8, this.getOptions());
      }

      if ((this.bitField0 & 8) != 0) {
         output.writeMessage(9, this.getSourceContext());
      }

      // Each int is written as its own tagged field 10 or 11 rather than as one packed block, and
      // getSerializedSize mirrors this by adding one tag byte per element.
      for(int i = 0; i < ((ArrayIntList)this.packedFieldIds).size; ++i) {
         output.writeInt(10, ((ArrayIntList)this.packedFieldIds).getInt(i));
      }

      for(int i = 0; i < ((ArrayIntList)this.packedOneofIds).size; ++i) {
         output.writeInt(11, ((ArrayIntList)this.packedOneofIds).getInt(i));
      }

      if ((this.bitField0 & 16) != 0) {
         ReflectiveMessage.writeField(output, 12, this.description);
      }

      this.unknownFields.writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      // -1 means not yet computed. Once stored, the size is returned without looking at the fields
      // again, so the message must not change after the first call.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) != 0) {
            size = 0 + ReflectiveMessage.computeFieldSize(1, this.name);
         }

         if ((this.bitField0 & 2) != 0) {
            size += ReflectiveMessage.computeFieldSize(2, this.path);
         }

         int dataSize = 0;

         for(int i = 0; i < this.dependencies.size(); ++i) {
            dataSize += ReflectiveMessage.computeSizeNoTag(this.dependencies.getRaw(i));
         }

         // Each dependency adds one tag byte because field 3's tag fits in a single byte, while
         // dataSize holds only the per-element encoded sizes.
         size = size + dataSize + this.dependencies.size() * 1;

         for(int i = 0; i < this.nestedTypes.size(); ++i) {
            size += ProtoWriter.computeMessageSize(4, (Element)this.nestedTypes.get(i));
         }

         for(int i = 0; i < this.enumTypes.size(); ++i) {
            size += ProtoWriter.computeMessageSize(5, (Element)this.enumTypes.get(i));
         }

         for(int i = 0; i < this.extensions.size(); ++i) {
            size += ProtoWriter.computeMessageSize(6, (Element)this.extensions.get(i));
         }

         for(int i = 0; i < this.options2.size(); ++i) {
            size += ProtoWriter.computeMessageSize(7, (Element)this.options2.get(i));
         }

         if ((this.bitField0 & 4) != 0) {
            size += ProtoWriter.computeMessageSize(8, this.getOptions());
         }

         if ((this.bitField0 & 8) != 0) {
            size += ProtoWriter.computeMessageSize(9, this.getSourceContext());
         }

         dataSize = 0;

         for(int i = 0; i < ((ArrayIntList)this.packedFieldIds).size; ++i) {
            dataSize += ProtoWriter.computeIntSizeNoTag(((ArrayIntList)this.packedFieldIds).getInt(i));
         }

         // For ids [5, 300], the varints take 1 and 2 bytes, giving a dataSize of 3, plus one tag
         // byte for each of the two elements, so 5 bytes are added.
         size = size + dataSize + ((ArrayIntList)this.packedFieldIds).size * 1;
         dataSize = 0;

         for(int i = 0; i < ((ArrayIntList)this.packedOneofIds).size; ++i) {
            dataSize += ProtoWriter.computeIntSizeNoTag(((ArrayIntList)this.packedOneofIds).getInt(i));
         }

         size = size + dataSize + ((ArrayIntList)this.packedOneofIds).size * 1;
         if ((this.bitField0 & 16) != 0) {
            size += ReflectiveMessage.computeFieldSize(12, this.description);
         }

         // Unknown fields are counted so that the size matches what writeTo emits.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof SourceInfo)) {
         // A non-SourceInfo argument is handed to the superclass comparison instead of simply
         // returning false.
         return super.equals(obj);
      } else {
         SourceInfo other = (SourceInfo)obj;
         // For each singular field the presence bits must match first, and values are compared
         // only when both are set. So an unset field and one explicitly set to its default value
         // are not equal.
         if ((this.bitField0 & 1) != 0 != ((other.bitField0 & 1) != 0)) {
            return false;
         } else {
            if ((this.bitField0 & 1) != 0) {
               if (!this.getName().equals(other.getName())) {
                  return false;
               }
            }

            if ((this.bitField0 & 2) != 0 != ((other.bitField0 & 2) != 0)) {
               return false;
            } else {
               if ((this.bitField0 & 2) != 0) {
                  if (!this.getPath().equals(other.getPath())) {
                     return false;
                  }
               }

               // Repeated fields compare as whole lists, element by element in order, and the
               // unknown fields must also match.
               if (!this.dependencies.equals(other.dependencies)) {
                  return false;
               } else if (!((ArrayIntList)this.packedFieldIds).equals(other.packedFieldIds)) {
                  return false;
               } else if (!((ArrayIntList)this.packedOneofIds).equals(other.packedOneofIds)) {
                  return false;
               } else if (!this.nestedTypes.equals(other.nestedTypes)) {
                  return false;
               } else if (!this.enumTypes.equals(other.enumTypes)) {
                  return false;
               } else if (!this.extensions.equals(other.extensions)) {
                  return false;
               } else if (!this.options2.equals(other.options2)) {
                  return false;
               } else if (this.hasOptions() != other.hasOptions()) {
                  return false;
               } else {
                  if (this.hasOptions()) {
                     if (!this.getOptions().equals(other.getOptions())) {
                        return false;
                     }
                  }

                  if ((this.bitField0 & 8) != 0 != ((other.bitField0 & 8) != 0)) {
                     return false;
                  } else {
                     if ((this.bitField0 & 8) != 0) {
                        if (!this.getSourceContext().equals(other.getSourceContext())) {
                           return false;
                        }
                     }

                     if ((this.bitField0 & 16) != 0 != ((other.bitField0 & 16) != 0)) {
                        return false;
                     } else {
                        if ((this.bitField0 & 16) != 0) {
                           if (!this.getDescription().equals(other.getDescription())) {
                              return false;
                           }
                        }

                        return this.unknownFields.equals(other.unknownFields);
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // 0 means not yet computed, so a message whose hash works out to 0 is recomputed on every
      // call.
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         // The mix starts from the file descriptor's hash, and each field contributes only when
         // set or non-empty. This matches equals, which treats an empty repeated list the same as
         // one never filled.
         hash = ConfigProto.descriptor.hashCode() + 779;
         if ((this.bitField0 & 1) != 0) {
            hash = VpnUtils.mixHash4(hash, 37, 1, 53) + this.getName().hashCode();
         }

         if ((this.bitField0 & 2) != 0) {
            hash = VpnUtils.mixHash4(hash, 37, 2, 53) + this.getPath().hashCode();
         }

         if (this.dependencies.size() > 0) {
            hash = VpnUtils.mixHash4(hash, 37, 3, 53) + this.dependencies.hashCode();
         }

         // Fields 10 and 11 are mixed in ahead of fields 4 to 7, each using its own field number
         // in the mix.
         if (((ArrayIntList)this.packedFieldIds).size > 0) {
            hash = VpnUtils.mixHash4(hash, 37, 10, 53) + ((ArrayIntList)this.packedFieldIds).hashCode();
         }

         if (((ArrayIntList)this.packedOneofIds).size > 0) {
            hash = VpnUtils.mixHash4(hash, 37, 11, 53) + ((ArrayIntList)this.packedOneofIds).hashCode();
         }

         if (this.nestedTypes.size() > 0) {
            hash = VpnUtils.mixHash4(hash, 37, 4, 53) + this.nestedTypes.hashCode();
         }

         if (this.enumTypes.size() > 0) {
            hash = VpnUtils.mixHash4(hash, 37, 5, 53) + this.enumTypes.hashCode();
         }

         if (this.extensions.size() > 0) {
            hash = VpnUtils.mixHash4(hash, 37, 6, 53) + this.extensions.hashCode();
         }

         if (this.options2.size() > 0) {
            hash = VpnUtils.mixHash4(hash, 37, 7, 53) + this.options2.hashCode();
         }

         if (this.hasOptions()) {
            hash = VpnUtils.mixHash4(hash, 37, 8, 53) + this.getOptions().hashCode();
         }

         if ((this.bitField0 & 8) != 0) {
            hash = VpnUtils.mixHash4(hash, 37, 9, 53) + this.getSourceContext().hashCode();
         }

         if ((this.bitField0 & 16) != 0) {
            hash = VpnUtils.mixHash4(hash, 37, 12, 53) + this.getDescription().hashCode();
         }

         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Bit 4 of bitField0 records whether options is present; writeTo, equals, hashCode and
    * isInitialized all rely on this bit.
    */
   public final boolean hasOptions() {
      return (this.bitField0 & 4) != 0;
   }

   @Override
   public final MessageBuilder4 newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * The default instance gets a fresh builder without merging, since it has nothing to copy. Any
    * other instance is merged into a new builder.
    */
   @Override
   public final ConfigMessageBuilder toBuilder() {
      ConfigMessageBuilder builder;
      if (this == DEFAULT_INSTANCE) {
         builder = new ConfigMessageBuilder();
      } else {
         builder = new ConfigMessageBuilder();
         builder.mergeFrom(this);
      }

      return builder;
   }

   @Override
   public final MessageLite2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final ProtoParser getParserForType() {
      return PARSER;
   }
}
