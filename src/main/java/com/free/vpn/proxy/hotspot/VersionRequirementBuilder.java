/*
 * Protobuf lite builder for a version requirement message, holding major, minor, patch, error
 * code, level and kind plus a bit mask of which fields were explicitly set. buildPartial copies
 * every value into a new message but carries over only the set bits, while mergeFrom copies only
 * the fields whose bits are set in the other message. Parsing merges whatever was read, even on
 * failure, and newBuilderInstance builds a message and rejects it if it is not initialized.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class VersionRequirementBuilder extends AbstractMessageBuilder {
    /**
     * Presence bits: 1 major, 2 minor, 4 errorLevel, 8 patch, 16 errorCode, 32 versionKind.
     */
    public int bitField;
    public int major;
    public int minor;
    public int patch;
    public int errorCode;
    /**
     * Defaults used when level or kind is never set.
     */
    public RequirementLevel errorLevel = RequirementLevel.ERROR;
    public RequirementKind versionKind = RequirementKind.LANGUAGE_VERSION;

    @Override
    public final Object clone() {
        // Clones by building a partial message and merging it into a fresh builder, so only fields
        // marked set are carried over and the rest keep defaults.
        VersionRequirementBuilder versionRequirementBuilder = new VersionRequirementBuilder();
        versionRequirementBuilder.mergeFrom(buildPartial());
        return versionRequirementBuilder;
    }

    @Override
    public final bm2 newBuilderInstance() {
        VersionRequirementMessage buildPartial = buildPartial();
        // Throws UninitializedMessageException when the built message reports it is not
        // initialized, instead of returning it.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new UninitializedMessageException(buildPartial);
    }

    @Override
    public final f2 parsePartialFrom(p10 codedInputStream, ExtensionRegistry2 extensionRegistry2) throws InvalidProtocolBufferException {
        VersionRequirementMessage unfinished = null;
        VersionRequirementMessage parsed;
        try {
            try {
                parsed = (VersionRequirementMessage) VersionRequirementMessage.PARSER.parse(codedInputStream, extensionRegistry2);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, keeps the partly parsed message so the outer catch can merge
                // what was read before rethrowing.
                unfinished = (VersionRequirementMessage) e.getUnfinishedMessage();
                throw e;
            }
        } catch (Throwable th) {
            // Failures without a partial message merge nothing, leaving the builder as it was.
            if (unfinished != null) {
                mergeFrom(unfinished);
            }
            throw th;
        }
        mergeFrom(parsed);
        return this;
    }

    @Override
    public final AbstractMessageBuilder mergeFromMessage(fe1 messageLite) {
        mergeFrom((VersionRequirementMessage) messageLite);
        return this;
    }

    public final VersionRequirementMessage buildPartial() {
        VersionRequirementMessage message = new VersionRequirementMessage(this);
        int bits = this.bitField;
        // Each builder bit is copied to the message's bits: bitField 5 (major and errorLevel set)
        // yields message bits 5, while all six values are copied regardless.
        int resultBits = (bits & 1) != 1 ? 0 : 1;
        message.major = this.major;
        if ((bits & 2) == 2) {
            resultBits |= 2;
        }
        message.minor = this.minor;
        if ((bits & 4) == 4) {
            resultBits |= 4;
        }
        message.errorLevel = this.errorLevel;
        if ((bits & 8) == 8) {
            resultBits |= 8;
        }
        message.patch = this.patch;
        if ((bits & 16) == 16) {
            resultBits |= 16;
        }
        message.errorCode = this.errorCode;
        if ((bits & 32) == 32) {
            resultBits |= 32;
        }
        message.versionKind = this.versionKind;
        message.bitField = resultBits;
        return message;
    }

    public final void mergeFrom(VersionRequirementMessage other) {
        // Merging the shared default instance is a no-op, including its unknown fields.
        if (other == VersionRequirementMessage.DEFAULT_INSTANCE) {
            return;
        }
        int otherBits = other.bitField;
        int kindFlag = 1;
        if ((otherBits & 1) == 1) {
            int otherMajor = other.major;
            this.bitField = 1 | this.bitField;
            this.major = otherMajor;
        }
        if ((otherBits & 2) == 2) {
            int otherMinor = other.minor;
            this.bitField = 2 | this.bitField;
            this.minor = otherMinor;
        }
        if ((otherBits & 4) == 4) {
            RequirementLevel otherLevel = other.errorLevel;
            // A null enum throws NullPointerException before its bit is set, so the builder does
            // not mark it present.
            Objects.requireNonNull(otherLevel);
            this.bitField |= 4;
            this.errorLevel = otherLevel;
        }
        int latestBits = other.bitField;
        if ((latestBits & 8) == 8) {
            int otherPatch = other.patch;
            this.bitField |= 8;
            this.patch = otherPatch;
        }
        if ((latestBits & 16) == 16) {
            int otherErrorCode = other.errorCode;
            this.bitField |= 16;
            this.errorCode = otherErrorCode;
        }
        if ((latestBits & 32) != 32) {
            kindFlag = 0;
        }
        if (kindFlag != 0) {
            RequirementKind otherKind = other.versionKind;
            Objects.requireNonNull(otherKind);
            this.bitField |= 32;
            this.versionKind = otherKind;
        }
        // Unknown fields are concatenated, so repeated merges accumulate them.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
