/*
 * Buffers binary output in a direct ByteBuffer and pushes it to an OutputStream when space runs
 * out, on flush and on close. The inherited position field counts the bytes written since the last
 * flush and has to stay equal to the ByteBuffer's own position, because flush reads bytes 0 to
 * position and writeString copies buffer.position() back into it. Writes check for room through
 * ensureCapacity, which flushes and, if that is not enough, grows the buffer up to maxCapacity or
 * throws KryoException. Numbers are written low byte first, and strings use a compact format with
 * null, empty, short-ASCII and length-prefixed forms.
 */
package com.free.vpn.proxy.hotspot;

import com.esotericsoftware.kryo.KryoException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class KryoOutput extends OutputBase {
    public ByteBuffer buffer;

    static {
        ByteOrder.nativeOrder();
    }

    /**
     * Capacity and maxCapacity are both 4096, so the buffer starts at its largest size and any
     * single request above 4096 bytes throws after a flush.
     */
    public KryoOutput(OutputStream outputStream) {
        capacity = 4096;
        maxCapacity = 4096;
        this.buffer = ByteBuffer.allocateDirect(4096);
        // flush writes nothing when the stream is null, so a stream is required for the buffer
        // ever to empty.
        if (outputStream == null) throw new IllegalArgumentException("outputStream cannot be null.");
        this.outputStream = outputStream;
    }

    /**
     * Returns false when the required bytes already fit, with nothing changed. Otherwise it
     * flushes and returns true, either because the flush made room or because the buffer was
     * replaced by a larger one; a caller holding a local reference to buffer must reread it after
     * true.
     */
    public final boolean ensureCapacity(int required) {
        if (capacity - position >= required) return false;
        flush();
        if (capacity - position >= required) return true;
        // Fails when the request cannot fit even with position at its current value; the message
        // says whether the request alone exceeds maxCapacity or only the space left after
        // position.
        if (required > maxCapacity - position)
            if (required > maxCapacity) {
                throw new KryoException("Buffer overflow. Max capacity: " + maxCapacity + ", required: " + required);
            } else {
                throw new KryoException("Buffer overflow. Available: " + (maxCapacity - position) + ", required: " + required);
            }
        // A zero capacity would never grow by doubling, so it starts at 16.
        if (capacity == 0) capacity = 16;
        // Doubles, capped at maxCapacity, until the request fits: capacity 1024, position 0 and
        // 3000 required grow to 2048 and then 4096. The check above guarantees the loop ends.
        do {
            capacity = Math.min(capacity * 2, maxCapacity);
        } while (capacity - position < required);
        ByteBuffer newBuffer;
        // The replacement keeps the old buffer's direct or heap kind and its byte order.
        if (!buffer.isDirect())
            newBuffer = ByteBuffer.allocate(capacity);
        else
            newBuffer = ByteBuffer.allocateDirect(capacity);
        // Copies exactly bytes 0 to position, which leaves the new buffer's position equal to the
        // position field.
        buffer.position(0);
        buffer.limit(position);
        newBuffer.put(buffer);
        newBuffer.order(buffer.order());
        buffer = newBuffer;
        return true;
    }

    public final void writeBoolean(boolean value) {
        // Writes one byte, 1 for true and 0 for false, flushing first only when the buffer is
        // completely full.
        if (position == capacity) ensureCapacity(1);
        buffer.put((byte)(value ? 1 : 0));
        position++;
    }

    @Override
    public final void close () {
        // A flush that fails throws KryoException before the stream is closed; an IOException from
        // close itself is ignored.
        flush();
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies in chunks: the first fills whatever room is left, and each later one is at most
     * capacity and is preceded by ensureCapacity, which flushes. With position 4000 and length 300
     * it copies 96 bytes, flushes, then copies 204. A length of zero puts nothing and returns.
     */
    public final void writeBytes (int offset, int length, byte[] bytes) {
        if (bytes == null) throw new IllegalArgumentException("bytes cannot be null.");
        int copyCount = Math.min(capacity - position, length);
        while (true) {
            buffer.put(bytes, offset, copyCount);
            position += copyCount;
            length -= copyCount;
            if (length == 0) break;
            offset += copyCount;
            copyCount = Math.min(capacity, length);
            ensureCapacity(copyCount);
        }
    }

    public final void writeInt (int value) {
        ensureCapacity(4);
        // position is advanced before the puts; both counters end at the same place. The value
        // 0x01020304 is written as 04 03 02 01.
        position += 4;
        ByteBuffer buffer = this.buffer;
        buffer.put((byte)value);
        buffer.put((byte)(value >> 8));
        buffer.put((byte)(value >> 16));
        buffer.put((byte)(value >> 24));
    }

    @Override
    public final void flush () {
        if (outputStream == null) return;
        try {
            // Copies the first position bytes into an array for OutputStream.write, then rewinds
            // the buffer so the next write starts at index 0.
            byte[] temp = new byte[position];
            buffer.position(0);
            buffer.get(temp);
            buffer.position(0);
            outputStream.write(temp, 0, position);
        } catch (IOException ex) {
            throw new KryoException(ex);
        }
        // position returns to 0 only when the stream write succeeds.
        position = 0;
    }

    public final void writeLong (long value) {
        // Eight bytes, low byte first, in the same order as writeInt.
        ensureCapacity(8);
        position += 8;
        ByteBuffer buffer = this.buffer;
        buffer.put((byte)value);
        buffer.put((byte)(value >>> 8));
        buffer.put((byte)(value >>> 16));
        buffer.put((byte)(value >>> 24));
        buffer.put((byte)(value >>> 32));
        buffer.put((byte)(value >>> 40));
        buffer.put((byte)(value >>> 48));
        buffer.put((byte)(value >>> 56));
    }

    /**
     * Encodes null as the single byte 0x80 and the empty string as 0x81. Strings of 2 to 32 chars,
     * all at most 127, are written as raw ASCII with bit 8 set on the last byte, so "ab" becomes
     * 61 E2. Every other string gets a length prefix of charCount + 1 followed by its encoded
     * chars.
     */
    public final void writeString (String value) {
        if (value == null) {
            if (position == capacity) ensureCapacity(1);
            buffer.put((byte)0x80); // 0 means null, bit 8 means optional.
            position++;
            return;
        }
        int charCount = value.length();
        if (charCount == 0) {
            if (position == capacity) ensureCapacity(1);
            buffer.put((byte)0x81); // 1 means empty string, bit 8 means optional.
            position++;
            return;
        }
        // Detect ASCII.
        boolean ascii = false;
        // A single char, or more than 32 chars, always takes the length-prefixed form, even when
        // the text is plain ASCII.
        if (charCount > 1 && charCount <= 32) {
            ascii = true;
            for (int i = 0; i < charCount; i++) {
                if (value.charAt(i) > 127) {
                    ascii = false;
                    break;
                }
            }
        }
        if (ascii) {
            // When the string does not fit in the room left, it is copied in pieces: first the
            // room left, then up to capacity at a time. ensureCapacity flushes between pieces, and
            // the local buffer is reread when it reports true; the last call asks for 0 and
            // changes nothing.
            int remaining = capacity - position;
            if (remaining < charCount) {
                ByteBuffer buffer = this.buffer;
                int count = Math.min(charCount, remaining);
                int charactersCopied = 0;
                while (charactersCopied < charCount) {
                    byte[] temp = new byte[charCount];
                    int end = charactersCopied + count;
                    value.getBytes(charactersCopied, end, temp, 0);
                    buffer.put(temp, 0, count);
                    position += count;
                    charactersCopied = end;
                    count = Math.min(charCount - end, capacity);
                    if (ensureCapacity(count))
                        buffer = this.buffer;
                }
            } else {
                for (int j = 0, n = value.length(); j < n; j++)
                    buffer.put((byte)value.charAt(j));
                position += charCount;
            }
            // Bit 8 of the last character marks the end of an ASCII string.
            buffer.put(position - 1, (byte)(buffer.get(position - 1) | 0x80));
            return;
        }

        // Length plus one, bit 8 marks UTF-8, bit 7 of the first byte and bit 8 of the later ones mean more bytes follow.
        int length = charCount + 1;
        // For 99 chars, length is 100: the first byte is 36 (100 & 0x3f) plus 0x80 plus 0x40,
        // giving E4, followed by bits7 = 1, so the prefix is E4 01.
        int first = length & 0x3f | 0x80;
        int bits7 = length >>> 6;
        // Lengths below 64 fit in the first byte alone; each further byte adds 7 bits, with 2
        // bytes below 8192, 3 below 2^20, 4 below 2^27 and 5 above.
        if (bits7 == 0) {
            if (position == capacity) ensureCapacity(1);
            buffer.put((byte)first);
            position++;
        } else {
            int bits14 = length >>> 13;
            if (bits14 == 0) {
                ensureCapacity(2);
                position += 2;
                buffer.put((byte)(first | 0x40));
                buffer.put((byte)bits7);
            } else {
                int bits21 = length >>> 20;
                if (bits21 == 0) {
                    ensureCapacity(3);
                    position += 3;
                    buffer.put((byte)(first | 0x40));
                    buffer.put((byte)(bits7 | 0x80));
                    buffer.put((byte)bits14);
                } else {
                    int bits28 = length >>> 27;
                    if (bits28 != 0) {
                        ensureCapacity(5);
                        position += 5;
                        buffer.put((byte)(first | 0x40));
                        buffer.put((byte)(bits7 | 0x80));
                        buffer.put((byte)(bits14 | 0x80));
                        buffer.put((byte)(bits21 | 0x80));
                        buffer.put((byte)bits28);
                    } else {
                        ensureCapacity(4);
                        position += 4;
                        buffer.put((byte)(first | 0x40));
                        buffer.put((byte)(bits7 | 0x80));
                        buffer.put((byte)(bits14 | 0x80));
                        buffer.put((byte)bits21);
                    }
                }
            }
        }

        int charIndex = 0;
        // Write 7 bit characters directly while the whole string fits.
        if (capacity - position >= charCount) {
            ByteBuffer buffer = this.buffer;
            while (true) {
                char ch = value.charAt(charIndex);
                // Stops at the first char above 127 and leaves charIndex there for the general
                // loop below.
                if (ch > 127) break;
                buffer.put((byte)ch);
                if (++charIndex == charCount) {
                    // The fast loop never updates the position field, so it is copied back from
                    // the buffer's own position.
                    position = buffer.position();
                    return;
                }
            }
            position = buffer.position();
        }
        // Each char, including each half of a surrogate pair, is encoded on its own: 1 byte up to
        // 127, 2 bytes up to 2047 and 3 bytes above. The char 'é' (233) becomes C3 A9.
        for (; charIndex < charCount; charIndex++) {
            // When full, the request is the smaller of capacity and the chars left, so it never
            // asks for more than the buffer can hold.
            if (position == capacity) ensureCapacity(Math.min(capacity, charCount - charIndex));
            // Counts the byte before it is put, so position matches the buffer after the put.
            position++;
            int ch = value.charAt(charIndex);
            if (ch <= 127) {
                buffer.put((byte)ch);
            } else if (ch > 2047) {
                buffer.put((byte)(ch >> 12 & 0xf | 0xe0));
                // The lead byte is already in; room for both continuation bytes is secured before
                // they are written, flushing if needed.
                ensureCapacity(2);
                position += 2;
                buffer.put((byte)(ch >> 6 & 0x3f | 0x80));
                buffer.put((byte)(ch & 0x3f | 0x80));
            } else {
                buffer.put((byte)(ch >> 6 & 0x1f | 0xc0));
                if (position == capacity) ensureCapacity(1);
                position++;
                buffer.put((byte)(ch & 0x3f | 0x80));
            }
        }
    }

    @Override
    public final void write (int value) {
        // Only the low 8 bits of value are written.
        if (position == capacity) ensureCapacity(1);
        buffer.put((byte)value);
        position++;
    }

    @Override
    public final void write(byte[] bytes) {
        if (bytes == null) throw new IllegalArgumentException("bytes cannot be null.");
        writeBytes(0, bytes.length, bytes);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        // Reorders the arguments into writeBytes's offset, length, bytes order.
        writeBytes(offset, length, bytes);
    }
}
