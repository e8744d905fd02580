/*
 * Mutable builder for the file-options message OptionsMessage: each option lives in its own field,
 * and bitField0 records which ones were explicitly set. Values come in through mergeFromMessage,
 * either directly or after mergeFromStream parses a CodedInput. They go out through buildPartial,
 * which copies them into a new OptionsMessage and carries the presence bits across; build adds an
 * initialization check on top. Bits 1 through 0x80000 mark the twenty options, and bit 0x100000
 * marks that uninterpretedOption is a private mutable copy. The repeated options live in that
 * list, or in uninterpretedOptionBuilder whenever that builder is non-null.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FileOptionsBuilder extends ExtendableMessage {
    /**
     * Defaults to true, and buildPartial copies it whether or not its bit is set, so a builder
     * that never set it still hands the message true.
     */
    public boolean ccEnableArenas = true;
    public boolean ccGenericServices;
    /**
     * The text-like options are typed Object and start as the empty string; both buildPartial and
     * mergeFromMessage copy them by reference without conversion.
     */
    public Object csharpNamespace = "";
    public boolean deprecated;
    public boolean javaGenerateEqualsAndHash;
    public Object javaOuterClassname = "";
    public Object javaPackage = "";
    public boolean javaStringCheckUtf8;
    public Object objcClassPrefix = "";
    /**
     * Starts at 1, the number that mergeFromMessage maps to OptimizeMode.SPEED.
     */
    public int optimizeFor = 1;
    public Object goPackage = "";
    public boolean javaMultipleFiles;
    public boolean javaGenericServices;
    public boolean pyGenericServices;
    public boolean phpGenericServices;
    public Object swiftPrefix = "";
    public Object phpClassPrefix = "";
    public Object phpNamespace = "";
    public Object phpMetadataNamespace = "";
    public Object rubyPackage = "";
    /**
     * Starts as the shared immutable empty list and is only appended to after being replaced by a
     * private ArrayList, which sets bit 0x100000.
     */
    public List uninterpretedOption;
    /**
     * When non-null, holds the repeated options in place of uninterpretedOption; buildPartial and
     * mergeFromMessage read from whichever one is in use.
     */
    public RepeatedFieldBuilder uninterpretedOptionBuilder;
    /**
     * Presence bits in the order the merge code tests them: 1 javaPackage, 2 javaOuterClassname, 4
     * javaMultipleFiles, and so on up to 0x80000 rubyPackage, plus the list-ownership bit
     * 0x100000.
     */
    public int bitField0;

    public FileOptionsBuilder() {
        this.uninterpretedOption = Collections.emptyList();
    }

    @Override
    public final OptionsMessage buildPartial() {
        OptionsMessage ok = new OptionsMessage(this);
        // toBits collects the message's presence bits; every option bit is carried over at the
        // same position, so toBits ends up equal to bitField0 with the ownership bit dropped, e.g.
        // 0x100005 becomes 5.
        int fromBits = this.bitField0;
        int toBits;
        if ((fromBits & 1) != 0) {
            toBits = 1;
        } else {
            toBits = 0;
        }
        // Text options, optimizeFor and ccEnableArenas are copied even when their bit is clear,
        // while the other boolean options are copied only when present, otherwise leaving the
        // message's own value.
        ok.javaPackage = this.javaPackage;
        if ((fromBits & 2) != 0) {
            toBits |= 2;
        }
        ok.javaOuterClassname = javaOuterClassname;
        if ((fromBits & 4) != 0) {
            ok.javaMultipleFiles = javaMultipleFiles;
            toBits |= 4;
        }
        if ((fromBits & 8) != 0) {
            ok.javaGenerateEqualsAndHash = javaGenerateEqualsAndHash;
            toBits |= 8;
        }
        if ((fromBits & 16) != 0) {
            ok.javaStringCheckUtf8 = javaStringCheckUtf8;
            toBits |= 16;
        }
        if ((fromBits & 32) != 0) {
            toBits |= 32;
        }
        ok.optimizeFor = optimizeFor;
        if ((fromBits & 64) != 0) {
            toBits |= 64;
        }
        ok.goPackage = goPackage;
        if ((fromBits & 128) != 0) {
            ok.ccGenericServices = ccGenericServices;
            toBits |= 128;
        }
        if ((fromBits & 256) != 0) {
            ok.javaGenericServices = javaGenericServices;
            toBits |= 256;
        }
        if ((fromBits & 512) != 0) {
            ok.pyGenericServices = pyGenericServices;
            toBits |= 512;
        }
        if ((fromBits & 1024) != 0) {
            ok.phpGenericServices = phpGenericServices;
            toBits |= 1024;
        }
        if ((fromBits & 2048) != 0) {
            ok.deprecated = deprecated;
            toBits |= 2048;
        }
        if ((fromBits & 4096) != 0) {
            toBits |= 4096;
        }
        ok.ccEnableArenas = ccEnableArenas;
        if ((fromBits & 8192) != 0) {
            toBits |= 8192;
        }
        ok.objcClassPrefix = objcClassPrefix;
        if ((fromBits & 16384) != 0) {
            toBits |= 16384;
        }
        ok.csharpNamespace = csharpNamespace;
        if ((fromBits & 32768) != 0) {
            toBits |= 32768;
        }
        ok.swiftPrefix = swiftPrefix;
        if ((fromBits & 65536) != 0) {
            toBits |= 65536;
        }
        ok.phpClassPrefix = phpClassPrefix;
        if ((131072 & fromBits) != 0) {
            toBits |= 131072;
        }
        ok.phpNamespace = phpNamespace;
        if ((262144 & fromBits) != 0) {
            toBits |= 262144;
        }
        ok.phpMetadataNamespace = phpMetadataNamespace;
        if ((0x80000 & fromBits) != 0) {
            toBits |= 0x80000;
        }
        ok.rubyPackage = rubyPackage;
        RepeatedFieldBuilder builder = uninterpretedOptionBuilder;
        List result;
        // Without a field builder the list is frozen with unmodifiableList and the ownership bit
        // is cleared, so message and builder share it and the next merge that appends must copy it
        // first.
        if (builder == null) {
            if ((this.bitField0 & 0x100000) != 0) {
                uninterpretedOption = Collections.unmodifiableList(uninterpretedOption);
                this.bitField0 &= ~0x100000;
            }
            result = uninterpretedOption;
        } else {
            result = builder.build();
        }
        ok.uninterpretedOption = result;
        ok.bitField0 = toBits;
        markDirty();
        return ok;
    }

    public final void mergeFromMessage(OptionsMessage other) {
        // Merging the default instance changes nothing, so the method returns before touching any
        // bit or notifying the parent.
        if (other == OptionsMessage.DEFAULT_INSTANCE) {
            return;
        }
        // For each option, otherBits is reused as a 0/1 presence flag for other; a present option
        // sets the same bit here, overwrites the value and notifies the parent. For example,
        // other.bitField0 = 5 copies javaPackage and javaMultipleFiles and ORs 1 and 4 into
        // this.bitField0, leaving the rest untouched.
        int otherBits;
        if ((other.bitField0 & 1) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            this.bitField0 |= 1;
            this.javaPackage = other.javaPackage;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 2) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            this.bitField0 |= 2;
            javaOuterClassname = other.javaOuterClassname;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 4) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            boolean otherValue = other.javaMultipleFiles;
            this.bitField0 |= 4;
            javaMultipleFiles = otherValue;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 8) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            boolean otherValue = other.javaGenerateEqualsAndHash;
            this.bitField0 |= 8;
            javaGenerateEqualsAndHash = otherValue;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 16) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            boolean otherValue = other.javaStringCheckUtf8;
            this.bitField0 |= 16;
            javaStringCheckUtf8 = otherValue;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 32) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            // The incoming number maps to a mode as 1 SPEED, 2 CODE_SIZE, 3 LITE_RUNTIME; any
            // other number, such as 7, gives null and falls back to SPEED, so only one of those
            // three modes' numbers is stored.
            int otherOptimizeFor = other.optimizeFor;
            OptimizeMode optimizeMode;
            if (otherOptimizeFor != 1) {
                if (otherOptimizeFor != 2) {
                    if (otherOptimizeFor != 3) {
                        optimizeMode = null;
                    } else {
                        optimizeMode = OptimizeMode.LITE_RUNTIME;
                    }
                } else {
                    optimizeMode = OptimizeMode.CODE_SIZE;
                }
            } else {
                optimizeMode = OptimizeMode.SPEED;
            }
            OptimizeMode resolved = optimizeMode == null ? OptimizeMode.SPEED : optimizeMode;
            this.bitField0 |= 32;
            this.optimizeFor = resolved.number;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 64) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            this.bitField0 |= 64;
            goPackage = other.goPackage;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 128) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            boolean otherValue = other.ccGenericServices;
            this.bitField0 |= 128;
            ccGenericServices = otherValue;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 256) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            boolean otherValue = other.javaGenericServices;
            this.bitField0 |= 256;
            javaGenericServices = otherValue;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 512) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            boolean otherValue = other.pyGenericServices;
            this.bitField0 |= 512;
            pyGenericServices = otherValue;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 0x400) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            boolean otherValue = other.phpGenericServices;
            this.bitField0 |= 0x400;
            phpGenericServices = otherValue;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 0x800) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            boolean otherValue = other.deprecated;
            this.bitField0 |= 0x800;
            deprecated = otherValue;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 0x1000) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            boolean otherValue = other.ccEnableArenas;
            this.bitField0 |= 0x1000;
            ccEnableArenas = otherValue;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 0x2000) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            this.bitField0 |= 0x2000;
            objcClassPrefix = other.objcClassPrefix;
            notifyParentIfDirty();
        }
        if ((other.bitField0 & 0x4000) != 0) {
            otherBits = 1;
        } else {
            otherBits = 0;
        }
        if (otherBits != 0) {
            this.bitField0 |= 0x4000;
            csharpNamespace = other.csharpNamespace;
            notifyParentIfDirty();
        }
        // From here on, presence is read through other's has-accessors rather than mask tests; the
        // bits set here keep the same layout, 0x8000 through 0x80000.
        if ((other.hasSwiftPrefix())) {
            this.bitField0 |= 0x8000;
            swiftPrefix = other.swiftPrefix;
            notifyParentIfDirty();
        }
        if ((other.hasPhpClassPrefix())) {
            this.bitField0 |= 0x10000;
            phpClassPrefix = other.phpClassPrefix;
            notifyParentIfDirty();
        }
        if ((other.hasPhpNamespace())) {
            this.bitField0 |= 0x20000;
            phpNamespace = other.phpNamespace;
            notifyParentIfDirty();
        }
        if ((other.hasPhpMetadataNamespace())) {
            this.bitField0 |= 0x40000;
            phpMetadataNamespace = other.phpMetadataNamespace;
            notifyParentIfDirty();
        }
        if ((other.hasRubyPackage())) {
            this.bitField0 |= 0x80000;
            rubyPackage = other.rubyPackage;
            notifyParentIfDirty();
        }
        // Without a field builder, an empty list here simply adopts other's list by reference and
        // clears the ownership bit, so that list is never appended to in place. Otherwise the list
        // is copied into an ArrayList once before appending: ours [a] unowned plus other [b] gives
        // a new list [a, b] with bit 0x100000 set.
        if (uninterpretedOptionBuilder == null) {
            if (!other.uninterpretedOption.isEmpty()) {
                if (uninterpretedOption.isEmpty()) {
                    uninterpretedOption = other.uninterpretedOption;
                    this.bitField0 &= ~0x100000;
                } else {
                    if ((0x100000 & this.bitField0) == 0) {
                        uninterpretedOption = new ArrayList<>(uninterpretedOption);
                        this.bitField0 |= 0x100000;
                    }
                    uninterpretedOption.addAll(other.uninterpretedOption);
                }
                notifyParentIfDirty();
            }
        } else if (!other.uninterpretedOption.isEmpty()) {
            // An empty field builder is detached from its parent and dropped in favour of other's
            // list, which is again shared and unowned; a non-empty one has other's entries
            // appended.
            if (uninterpretedOptionBuilder.isEmpty()) {
                uninterpretedOptionBuilder.parent = null;
                uninterpretedOption = other.uninterpretedOption;
                this.bitField0 &= ~0x100000;
                uninterpretedOptionBuilder = null;
            } else {
                uninterpretedOptionBuilder.addAllMessages(other.uninterpretedOption);
            }
        }
        // Runs after the declared options; the final notifyParentIfDirty also covers the
        // field-builder branch, which does not notify on its own.
        mergeFields(other);
        mergeUnknownFields(other.unknownFields);
        notifyParentIfDirty();
    }

    public final void mergeFromStream(CodedInput input, ExtensionLookup extensionLookup) {
        try {
            // Holds whatever the parser read before an InvalidProtocolBufferException; it is
            // merged before the error propagates, so fields read before the failure are kept in
            // this builder.
            OptionsMessage unfinished = null;
            OptionsMessage parsed;
            try {
                try {
                    parsed = (OptionsMessage) OptionsMessage.PARSER.parsePartial(input, extensionLookup);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (OptionsMessage) e.getUnfinishedMessage();
                    // What propagates is the exception returned by unwrapIOException, not the
                    // parser's original one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                if (unfinished != null) {
                    mergeFromMessage(unfinished);
                }
                throw th;
            }
            // On success the parsed message takes the same mergeFromMessage path as a direct
            // merge.
            if (parsed != null) {
                mergeFromMessage(parsed);
            }
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, leaves unchanged through sneakyThrow, so the method
            // declares no exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final LiteMessageBuilder parsePartialFrom(CodedInput input, ExtensionLookup extensionLookup) {
        // Shares mergeFromStream with mergeFromInput and mergeFromInputLite, and like them returns
        // this builder.
        mergeFromStream(input, extensionLookup);
        return this;
    }

    @Override
    public final MessageBuilder setUnknownFields(UnknownFieldsSet unknownFields) {
        // Replaces the unknown fields rather than merging them, just as replaceUnknownFields does.
        this.unknownFields = unknownFields;
        notifyParentIfDirty();
        return this;
    }

    @Override
    public final MessageBuilder setField(FieldInfo field, Object value) {
        setFieldValue(field, value);
        return this;
    }

    @Override
    public final ProtoMessage build() {
        // buildPartial runs before the check, so its freezing of the list has already happened
        // even when newUninitializedException is thrown because isInitialized is false.
        OptionsMessage buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw AbstractBuilder.newUninitializedException(buildPartial);
    }

    @Override
    public final MessageBuilder addField(FieldInfo field, Object value) {
        return (FileOptionsBuilder) addRepeatedFieldValue(field, value);
    }

    @Override
    public final MessageBuilder mergeFrom(ProtoMessage message) {
        // Only an OptionsMessage takes the field-by-field merge; any other message goes to the
        // superclass's mergeFromOther.
        if (message instanceof OptionsMessage) {
            mergeFromMessage((OptionsMessage) message);
        } else {
            super.mergeFromOther(message);
        }
        return this;
    }

    @Override
    public final Object clone() {
        return (FileOptionsBuilder) cloneBuilder();
    }

    @Override
    public final MessageDescriptor getDescriptor() {
        return DescriptorHolder.fileOptionsDescriptor;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return OptionsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractBuilder mergeFromInput(CodedInput input, ExtensionLookup extensionLookup) {
        mergeFromStream(input, extensionLookup);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromOther(ProtoMessage message) {
        if (message instanceof OptionsMessage) {
            mergeFromMessage((OptionsMessage) message);
        } else {
            super.mergeFromOther(message);
        }
        return this;
    }

    @Override
    public final AbstractLiteBuilder mergeFromInputLite(CodedInput input, ExtensionLookup extensionLookup) {
        mergeFromStream(input, extensionLookup);
        return this;
    }

    @Override
    public final AbstractBuilder mergeUnknownFieldSet(UnknownFieldsSet unknownFields) {
        return (FileOptionsBuilder) mergeUnknownFields(unknownFields);
    }

    @Override
    public final AccessorTable getFieldAccessorTable() {
        AccessorTable table = DescriptorHolder.fileOptionsAccessorTable;
        // Accessors are initialized for the message and builder classes before the table is
        // returned.
        table.ensureFieldAccessorsInitialized(OptionsMessage.class, FileOptionsBuilder.class);
        return table;
    }

    @Override
    public final GeneratedBuilder replaceUnknownFields(UnknownFieldsSet unknownFields) {
        this.unknownFields = unknownFields;
        notifyParentIfDirty();
        return this;
    }

    /**
     * The cast to T is erased at run time, so the Throwable is rethrown as it is; the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
