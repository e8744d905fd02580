package com.free.vpn.proxy.hotspot;

/**
 * Wraps either a byte array that is read bit by bit or a 2D matrix of bytes.
 */
public final class RawFrame
{

    /**
     * @return number of bits available to read
     */
    public final int available() {
        // Example: 4 bytes, byteOffset 1, bitOffset 3 gives 8 * 3 - 3 = 21. Only for kinds 0 and
        // 1: on a matrix, the cast throws ClassCastException.
        return 8 * (((byte[]) bits).length - byteOffset) - bitOffset;
    }

    /**
     * Reads the given number of bits (1 to 32) and returns them as an int.
     *
     * @throws IllegalArgumentException if the count is out of range or more than the available bits
     */
    public final int readBits(int numBits) {
        if (numBits <= 0 || numBits > 32 || numBits > available()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }

        int result = 0;

        // First, read remainder from current byte
        if (bitOffset > 0) {
            // Bits are read from the most significant end. Example: bitOffset 3, numBits 2 gives
            // toRead 2, bitsToNotRead 3, mask (0xFF >> 6) << 3 = 0x18.
            int bitsLeft = 8 - bitOffset;
            int toRead = numBits < bitsLeft ? numBits : bitsLeft;
            int bitsToNotRead = bitsLeft - toRead;
            int mask = (0xFF >> (8 - toRead)) << bitsToNotRead;
            result = (((byte[]) bits)[byteOffset] & mask) >> bitsToNotRead;
            numBits -= toRead;
            bitOffset += toRead;
            if (bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }

        // Next read whole bytes
        if (numBits > 0) {
            while (numBits >= 8) {
                // Whole bytes shift in big-endian. A 32-bit read can set the sign bit and return a
                // negative int.
                result = (result << 8) | (((byte[]) bits)[byteOffset] & 0xFF);
                byteOffset++;
                numBits -= 8;
            }
            // Finally read a partial byte
            if (numBits > 0) {
                // Takes the high bits of the next byte. Example: numBits 3 gives mask 0xE0, then a
                // shift right by 5. bitOffset is 0 here, so it ends at numBits, which is below 8.
                int bitsToNotRead = 8 - numBits;
                int mask = (0xFF >> bitsToNotRead) << bitsToNotRead;
                result = (result << numBits) | ((((byte[]) bits)[byteOffset] & mask) >> bitsToNotRead);
                bitOffset += numBits;
            }
        }

        return result;
    }

    /**
     * @return the current offset in bytes in the {@link #bits} array
     */
    public final int getByteOffset() {
        return byteOffset;
    }

    /**
     * @return the current offset in bits within the current byte
     */
    public final int getBitOffset() {
        return bitOffset;
    }
    public final Object bits;
    /**
     * 0 is a plain array, 1 an array with start offsets, 2 a byte matrix. Only kind 2 changes
     * toString.
     */
    public final int kind;
    public int byteOffset;

    public int bitOffset;


    /**
     * Wraps the given bytes, starting at offset 0.
     *
     * @param bits the bits which are wrapped by this class.
     */
    public RawFrame(byte[] bits) {
        this.kind = 0;
        this.bits = bits;
    }


    /**
     * Wraps the given bytes, starting at the given offsets.
     *
     * @param bits the bits which are wrapped by this object
     * @param byteOffset the offset in the byte array
     * @param bitOffset the offset in the bits.
     */
    public RawFrame(byte[] bits, int byteOffset, int bitOffset) {
        this.kind = 1;
        this.bits = bits;
        this.byteOffset = byteOffset;
        this.bitOffset = bitOffset;
    }

    /**
     * Creates an x by y byte matrix; the offsets then hold its width and height.
     */
    public RawFrame(int x, int y)
    {
        this.kind = 2;
        // Rows are indexed by y, so every access is [y][x].
        bits = new byte[y][x];
        byteOffset = x;
        bitOffset = y;
    }

    public final
    byte getByte(int x, int y)
    {
        return ((byte[][])bits)[y][x];
    }

    public final
    void setByteAt(int x, int y, int value)
    {
        ((byte[][])bits)[y][x] = (byte) value;
    }

    public final
    void setBit(int x, int y, boolean value)
    {
        ((byte[][])bits)[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public final
    String toString()
    {
        switch (kind)
        {
            case 2:
                // Two characters per cell plus two. Row newlines may grow the builder past this.
                StringBuilder builder = new StringBuilder(2 + 2 * byteOffset * bitOffset);
                for (byte[] row : (byte[][])bits) {
                    for (byte value : row) {
                        switch (value) {
                            case 0:
                                builder.append(" 0");
                                break;
                            case 1:
                                builder.append(" 1");
                                break;
                            default:
                                // Values other than 0 and 1 print as blanks.
                                builder.append("  ");
                        }
                    }

                    builder.append('\n');
                }

                return builder.toString();
            default:
                break;
        }

        return super.toString();
    }
}
