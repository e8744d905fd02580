/*
 * Reads protobuf wire-format data from a slice of a byte array. Callers loop on readTag, which
 * returns 0 at bufferEnd, and, by the wire type in each tag, call a typed reader or skipField.
 * readMessage and mergeMessage read a length, narrow the readable range with pushLimit so the
 * nested parser stops at the message end, and then restore the outer limit. Position, limit and
 * depth are mutable fields shared by every method. Checked InvalidProtocolBufferException mostly
 * leaves undeclared through sneakyThrow.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;

public final class ProtoInputReader
{
    public final byte[] buffer;
    /**
     * Absolute index of the next byte. Reads only ever move it forward.
     */
    public int bufferPos;
    /**
     * Value recorded by the last readTag, which is 0 after reaching bufferEnd. checkLastTagWas
     * compares against it.
     */
    public int lastTag;
    /**
     * Absolute index one past the last readable byte. pushLimit lowers it to the current limit and
     * counts the cut-off bytes in bufferSizeAfterLimit.
     */
    public int bufferEnd;
    /**
     * Nesting depth of groups and messages. readGroup, readMessage and mergeMessage refuse to go
     * past 100.
     */
    public int recursionDepth;
    /**
     * Limit measured from bufferStart. Integer.MAX_VALUE means no limit, which getBytesUntilLimit
     * reports as -1.
     */
    public int currentLimit;
    /**
     * Bytes hidden between the current limit and the real end of the data. Applying or restoring a
     * limit adds them back first.
     */
    public int bufferSizeAfterLimit;
    public final int bufferStart;

    /**
     * Starts with no limit, and the readable range runs from offset to offset + length.
     */
    public ProtoInputReader(final byte[] buffer, final int offset, final int length, final boolean oneVO)
    {
        this.currentLimit = Integer.MAX_VALUE;
        this.buffer = buffer;
        this.bufferEnd = offset + length;
        this.bufferPos = offset;
        this.bufferStart = offset;
    }

    /**
     * The arguments reach the constructor as array, offset, length, so the second parameter is the
     * start offset and the third the byte count. pushLimit then sets a limit equal to that count.
     * Example: offset 4 and count 10 give bufferEnd 14 and currentLimit 10, with nothing hidden. A
     * negative count ends as an IllegalArgumentException.
     */
    public static ProtoInputReader newInstance(final byte[] elements, final int length, final int n, final boolean wrapIOExceptionAsIllegalArgumentException)
    {
        final ProtoInputReader protoInputReader = new ProtoInputReader(elements, length, n, wrapIOExceptionAsIllegalArgumentException);
        try
        {
            protoInputReader.pushLimit(n);
            return protoInputReader;
        }
        catch (Exception ex)
        {
            // pushLimit throws InvalidProtocolBufferException without declaring it
            if (ex instanceof InvalidProtocolBufferException)
            {
                throw new IllegalArgumentException(ex);
            }
            throw ex;
        }
    }

    /**
     * Used after a nested message or group. 0 means the reader hit the end of its limit, and field
     * << 3 | 4 is the end-group tag of that field. Any other last tag is an invalid end tag.
     */
    public final void checkLastTagWas(final int n) {
        if (lastTag != n) {
            throw sneakyThrow(InvalidProtocolBufferException.invalidEndTag());
        }
    }

    /**
     * Example: a limit of 10 with 6 bytes consumed since bufferStart leaves 4.
     */
    public final int getBytesUntilLimit() {
        final int currentLimit = this.currentLimit;
        if (currentLimit == Integer.MAX_VALUE) {
            return -1;
        }
        return currentLimit - (bufferPos - bufferStart);
    }

    /**
     * n counts from the current position. It is turned into an offset from bufferStart and must
     * not exceed the enclosing limit, and an int overflow in that sum is a parse failure. The
     * bytes hidden by the old limit come back first, then bufferEnd is cut to the new limit, and
     * the old limit is returned for the caller to restore. Example: bufferStart 0, position 3,
     * bufferEnd 20, no limit and n 5 give limit 8, 12 hidden bytes and bufferEnd 8.
     */
    public final int pushLimit(final int n) {
        if (n < 0) {
            throw sneakyThrow(InvalidProtocolBufferException.negativeSize());
        }
        final int finalN = n + (bufferPos - bufferStart);
        final int currentLimit = this.currentLimit;
        if (finalN < 0) {
            throw sneakyThrow(InvalidProtocolBufferException.parseFailure());
        }
        if (finalN > currentLimit) {
            throw sneakyThrow(InvalidProtocolBufferException.truncatedMessage());
        }
        this.currentLimit = finalN;
        bufferEnd += this.bufferSizeAfterLimit;
        final int pos = bufferEnd - this.bufferStart;
        if (pos > finalN) {
                bufferEnd -= this.bufferSizeAfterLimit = pos - finalN;
        } else {
            this.bufferSizeAfterLimit = 0;
        }
        return currentLimit;
    }

    /**
     * Any nonzero varint, including a multi-byte one, reads as true.
     */
    public final boolean readBool() {
        return readRawVarint64() != 0L;
    }

    /**
     * Reads a varint length, then that many bytes; zero gives the shared empty value. A length
     * past bufferEnd, which a limit may have lowered, is a truncated message. A negative length,
     * from a varint above Integer.MAX_VALUE, is a negative size.
     */
    public final ByteString readBytes() {
        try {
            final int rawVarint32 = this.readRawVarint32();
            final byte[] buffer = this.buffer;
            if (rawVarint32 > 0 && rawVarint32 <= bufferEnd - bufferPos) {
                final ByteString bytes = ByteStringValue.copyFrom(this.bufferPos, rawVarint32, buffer);
                bufferPos += rawVarint32;
                return bytes;
            }
            if (rawVarint32 == 0) {
                return ByteStringValue.EMPTY;
            }
            final byte[] copy;
            if (rawVarint32 > 0 && rawVarint32 <= bufferEnd - bufferPos) {
                copy = Arrays.copyOfRange(buffer, bufferPos, bufferPos + rawVarint32);
                bufferPos += rawVarint32;
            } else if (rawVarint32 > 0) {
                throw InvalidProtocolBufferException.truncatedMessage();
            } else if (rawVarint32 != 0) {
                throw InvalidProtocolBufferException.negativeSize();
            } else {
                copy = BooleanHasher.EMPTY_BYTE_ARRAY;
            }
            final ByteString empty = ByteStringValue.EMPTY;
            return new ByteString(copy);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * mergeFrom reads the group body for field n, and afterwards the last tag must be n << 3 | 4,
     * for example 20 for field 2. The depth counter blocks nesting beyond 100.
     */
    public final void readGroup(final int n, final MessageLite3 message, final ExtensionRegistry extensionRegistry) {
        try {
            final int recursionDepth = this.recursionDepth;
            if (recursionDepth >= 100) {
                throw InvalidProtocolBufferException.recursionLimitExceeded();
            }
            this.recursionDepth = recursionDepth + 1;
            message.mergeFrom(this, extensionRegistry);
            this.checkLastTagWas(n << 3 | 4);
            this.recursionDepth--;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The length is read before the depth check, and the pushed limit confines the parser to
     * exactly that many bytes. The parser must then stop on tag 0 with every byte used; otherwise
     * the message is truncated. Errors here leave as the declared checked exception.
     */
    public final Element readMessage(final MessageParser parser, final ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        final int rawVarint32 = this.readRawVarint32();
        if (recursionDepth >= 100) {
            throw InvalidProtocolBufferException.recursionLimitExceeded();
        }
        final int length = this.pushLimit(rawVarint32);
        ++recursionDepth;
        final Element element = (Element)parser.parse(this, extensionRegistry);
        this.checkLastTagWas(0);
        --recursionDepth;
        if (getBytesUntilLimit() != 0) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        // Restores the outer limit returned by pushLimit: the bytes hidden for the inner message
        // come back, and only those beyond the outer limit are hidden again.
        this.currentLimit = length;
        bufferEnd += this.bufferSizeAfterLimit;
        final int pos = bufferEnd - this.bufferStart;
        if (pos > length) {
            bufferEnd -= this.bufferSizeAfterLimit = pos - length;
        } else {
            this.bufferSizeAfterLimit = 0;
        }
        return element;
    }

    /**
     * Same steps as readMessage, but the bytes merge into an existing builder instead of producing
     * a new element.
     */
    public final void mergeMessage(final MessageBuilder4 protoBuf$Builder, final ExtensionRegistry extensionRegistry) {
        try {
            final int rawVarint32 = this.readRawVarint32();
            if (recursionDepth >= 100) {
                throw InvalidProtocolBufferException.recursionLimitExceeded();
            }
            final int length = this.pushLimit(rawVarint32);
            ++recursionDepth;
            protoBuf$Builder.mergeFrom(this, extensionRegistry);
            this.checkLastTagWas(0);
            --recursionDepth;
            if (getBytesUntilLimit() != 0) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            this.currentLimit = length;
            bufferEnd += this.bufferSizeAfterLimit;
            final int pos = bufferEnd - this.bufferStart;
            if (pos > length) {
                bufferEnd -= this.bufferSizeAfterLimit = pos - length;
            } else {
                this.bufferSizeAfterLimit = 0;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Little-endian, so bytes 01 00 00 00 give 1. The 0xFF masks stop negative bytes from
     * sign-extending into the higher bits.
     */
    public final int readFixed32() {
        final int bufferPos = this.bufferPos;
        if (bufferEnd - bufferPos < 4) {
            throw sneakyThrow(InvalidProtocolBufferException.truncatedMessage());
        }
        this.bufferPos = bufferPos + 4;
        final byte[] buffer = this.buffer;
        return (buffer[bufferPos] & 0xFF) | ((buffer[bufferPos + 1] & 0xFF) << 8) | ((buffer[bufferPos + 2] & 0xFF) << 16) | ((buffer[bufferPos + 3] & 0xFF) << 24);
    }

    /**
     * The masks are long so that shifts of 32 and more land in 64 bits. An int shift uses only the
     * low five bits of the distance.
     */
    public final long readFixed64() {
        final int bufferPos = this.bufferPos;
        if (bufferEnd - bufferPos < 8) {
            throw sneakyThrow(InvalidProtocolBufferException.truncatedMessage());
        }
        this.bufferPos = bufferPos + 8;
        final byte[] buffer = this.buffer;
        return (buffer[bufferPos] & 0xFFL) | ((buffer[bufferPos + 1] & 0xFFL) << 8) | ((buffer[bufferPos + 2] & 0xFFL) << 16) | ((buffer[bufferPos + 3] & 0xFFL) << 24) | ((buffer[bufferPos + 4] & 0xFFL) << 32) | ((buffer[bufferPos + 5] & 0xFFL) << 40) | ((buffer[bufferPos + 6] & 0xFFL) << 48) | ((buffer[bufferPos + 7] & 0xFFL) << 56);
    }

    /**
     * Decodes without bounds checks once at least ten bytes remain. Shorter tails, and a tenth
     * byte that still continues, go to the slow path, which starts again from the unchanged
     * bufferPos. Bytes are signed, so each step XORs in the next byte 7 bits higher, and the sign
     * of the running value shows whether the latest byte continued. Example: 0xAC 0x02 gives -84 ^
     * 256, which is negative, and XOR with 0xFFFFFF80 yields 300.
     */
    public final int readRawVarint32() {
        final int bufferPos = this.bufferPos;
        final int bufferEnd = this.bufferEnd;
        if (bufferEnd != bufferPos) {
            final int n = bufferPos + 1;
            final byte[] buffer = this.buffer;
            final byte b = buffer[bufferPos];
            if (b >= 0) {
                this.bufferPos = n;
                return b;
            }
            if (bufferEnd - n >= 9) {
                int pos = n + 1;
                final int n2 = b ^ buffer[n] << 7;
                int result;
                if (n2 < 0) {
                    result = n2 ^ 0xFFFFFF80;
                }
                else {
                    int pos2 = pos + 1;
                    final int n3 = n2 ^ buffer[pos] << 14;
                    if (n3 >= 0) {
                        result = n3 ^ 0x3F80;
                        pos = pos2;
                    }
                    else {
                        pos = pos2 + 1;
                        final int n5 = n3 ^ buffer[pos2] << 21;
                        if (n5 < 0) {
                            result = n5 ^ 0xFFE03F80;
                        }
                        else {
                            pos2 = pos + 1;
                            final byte b2 = buffer[pos];
                            result = n5 ^ b2 << 28 ^ 0xFE03F80;
                            // Past the fifth byte only the int bits are kept. Bytes up to the
                            // tenth are checked only to find where the varint ends, since a
                            // negative int is written in ten bytes.
                            if (b2 < 0) {
                                pos = pos2 + 1;
                                if (buffer[pos2] < 0) {
                                    pos2 = pos + 1;
                                    if (buffer[pos] < 0) {
                                        pos = pos2 + 1;
                                        if (buffer[pos2] < 0) {
                                            pos2 = pos + 1;
                                            if (buffer[pos] < 0) {
                                                pos = pos2 + 1;
                                                if (buffer[pos2] < 0) {
                                                    return (int)this.readRawVarint64SlowPath();
                                                }
                                            }
                                            else {
                                                pos = pos2;
                                            }
                                        }
                                    }
                                    else {
                                        pos = pos2;
                                    }
                                }
                            }
                            else {
                                pos = pos2;
                            }
                        }
                    }
                }
                this.bufferPos = pos;
                return result;
            }
        }
        return (int)this.readRawVarint64SlowPath();
    }

    /**
     * Same unrolled decoding as readRawVarint32, but from the fifth byte on the value is held in a
     * long, so all 64 bits are kept.
     */
    public final long readRawVarint64() {
        final int bufferPos = this.bufferPos;
        final int bufferEnd = this.bufferEnd;
        if (bufferEnd != bufferPos) {
            final int n = bufferPos + 1;
            final byte[] buffer = this.buffer;
            final byte b = buffer[bufferPos];
            if (b >= 0) {
                this.bufferPos = n;
                return b;
            }
            if (bufferEnd - n >= 9) {
                int pos = n + 1;
                final int n2 = b ^ buffer[n] << 7;
                long result;
                if (n2 >= 0) {
                    int pos2 = pos + 1;
                    final int n3 = n2 ^ buffer[pos] << 14;
                    if (n3 < 0) {
                        pos = pos2 + 1;
                        final int n6 = n3 ^ buffer[pos2] << 21;
                        if (n6 < 0) {
                            result = n6 ^ 0xFFE03F80;
                        }
                        else {
                            final int pos3 = pos + 1;
                            final long acc1 = (long)buffer[pos] << 28 ^ n6;
                            if (acc1 >= 0L) {
                                result = acc1 ^ 0xFE03F80L;
                                pos = pos3;
                            }
                            else {
                                pos = pos3 + 1;
                                long acc2 = acc1 ^ (long)buffer[pos3] << 35;
                                if (acc2 < 0L) {
                                    result = -34093383808L ^ acc2;
                                }
                                else {
                                    pos2 = pos + 1;
                                    final long acc3 = acc2 ^ (long)buffer[pos] << 42;
                                    if (acc3 >= 0L) {
                                        result = acc3 ^ 0x3F80FE03F80L;
                                        pos = pos2;
                                    }
                                    else {
                                        pos = pos2 + 1;
                                        acc2 = acc3 ^ (long)buffer[pos2] << 49;
                                        if (acc2 >= 0L) {
                                            pos2 = pos + 1;
                                            result = acc2 ^ (long)buffer[pos] << 56 ^ 0xFE03F80FE03F80L;
                                            if (result < 0L) {
                                                pos = pos2 + 1;
                                                if (buffer[pos2] < 0L) {
                                                    return this.readRawVarint64SlowPath();
                                                }
                                            }
                                            else {
                                                pos = pos2;
                                            }
                                        }
                                        else {
                                            result = -558586000294016L ^ acc2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else {
                        result = n3 ^ 0x3F80;
                        pos = pos2;
                    }
                }
                else {
                    result = n2 ^ 0xFFFFFF80;
                }
                this.bufferPos = pos;
                return result;
            }
        }
        return this.readRawVarint64SlowPath();
    }

    /**
     * Bounds-checked decoding, one byte at a time, where each byte adds its low 7 bits at the next
     * multiple of 7. After ten continuing bytes the varint is malformed. bufferPos moves with each
     * byte, so a truncation error leaves it inside the varint.
     */
    public final long readRawVarint64SlowPath() {
        long n = 0L;
        int n2 = 0;
        while (n2 < 64) {
            final int bufferPos = this.bufferPos;
            if (bufferPos == bufferEnd) {
                throw sneakyThrow(InvalidProtocolBufferException.truncatedMessage());
            }
            this.bufferPos = bufferPos + 1;
            final byte b = this.buffer[bufferPos];
            n |= (long)(b & 0x7F) << n2;
            if ((b & 0x80) == 0x0) {
                return n;
            }
            n2 += 7;
        }
        throw sneakyThrow(InvalidProtocolBufferException.malformedVarint());
    }

    /**
     * Decodes the UTF-8 bytes in place in the buffer and then advances past them. A zero length
     * returns an empty string without decoding, a negative length is a negative size, and a length
     * past bufferEnd is truncated.
     */
    public final String readString() {
        try {
            final int n = this.readRawVarint32();
            final byte[] buffer = this.buffer;
            if (n > 0 && n <= bufferEnd - bufferPos) {
                String s = Utf8Center.PROCESSOR.decodeUtf8(buffer, bufferPos, n);
                bufferPos += n;
                return s;
            }
            if (n == 0) {
                return "";
            }
            if (n <= 0) {
                throw InvalidProtocolBufferException.negativeSize();
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * At bufferEnd, which a pushed limit may have lowered, it records and returns 0 so that
     * checkLastTagWas(0) passes. A tag is the field number shifted left by 3 over the wire type,
     * so field 0 is invalid; for example, 0x08 is field 1 with wire type 0.
     */
    public final int readTag() {
        if (bufferPos == bufferEnd) {
            lastTag = 0;
            return 0;
        }
        final int rawVarint32 = this.readRawVarint32();
        this.lastTag = rawVarint32;
        if (rawVarint32 >>> 3 == 0x0) {
            throw sneakyThrow(InvalidProtocolBufferException.invalidTag());
        }
        return rawVarint32;
    }

    /**
     * Chooses by the low three bits of tag n. It returns false only for an end-group tag, which
     * tells a group-skipping caller to stop. Wire types 6 and 7 are invalid.
     */
    public final boolean skipField(final int n) {
        switch (n & 0x7) {
            case 0: {
                int n2 = 0;
                final byte[] buffer = this.buffer;
                // With ten or more bytes left, bytes are skipped unchecked until a non-negative
                // one, which has no continuation bit, and ten continuing bytes are malformed.
                // Otherwise each byte is bounds-checked.
                if (bufferEnd - bufferPos >= 10) {
                    for (; n2 < 10; n2++) {
                        if (buffer[this.bufferPos++] >= 0) {
                            return true;
                        }
                    }
                    throw sneakyThrow(InvalidProtocolBufferException.malformedVarint());
                }
                while (true) {
                    if (n2 >= 10) {
                        throw sneakyThrow(InvalidProtocolBufferException.malformedVarint());
                    }
                    final int pos = this.bufferPos;
                    if (pos == bufferEnd) {
                        throw sneakyThrow(InvalidProtocolBufferException.truncatedMessage());
                    }
                    this.bufferPos = pos + 1;
                    if (buffer[pos] >= 0) {
                        break;
                    }
                    n2++;
                }
                return true;
            }
            case 1: {
                try { this.skipRawBytes(8); } catch (InvalidProtocolBufferException undeclared) { throw sneakyThrow(undeclared); }
                return true;
            }
            case 2: {
                try { this.skipRawBytes(this.readRawVarint32()); } catch (InvalidProtocolBufferException undeclared) { throw sneakyThrow(undeclared); }
                return true;
            }
            case 3: {
                // Skips nested fields, including inner groups by recursion, until an end-group
                // tag, then requires the end tag of the same field: 0x0B must close with 0x0C.
                // Reaching the end of the data first fails that check.
                int tag;
                do {
                    tag = this.readTag();
                } while (tag != 0 && this.skipField(tag));
                this.checkLastTagWas(n >>> 3 << 3 | 4);
                return true;
            }
            case 4: {
                return false;
            }
            case 5: {
                try { this.skipRawBytes(4); } catch (InvalidProtocolBufferException undeclared) { throw sneakyThrow(undeclared); }
                return true;
            }
            default: {
                throw sneakyThrow(InvalidProtocolBufferException.invalidWireType());
            }
        }
    }

    /**
     * Skips only if all n bytes lie before bufferEnd, so a skip never crosses a pushed limit.
     */
    public final void skipRawBytes(final int n) throws InvalidProtocolBufferException {
        if (n >= 0 && n <= bufferEnd - bufferPos) {
            bufferPos += n;
            return;
        }
        if (n < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        throw InvalidProtocolBufferException.truncatedMessage();
    }

    /**
     * Lets checked exceptions leave methods that declare none. The return type exists only so call
     * sites can write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
