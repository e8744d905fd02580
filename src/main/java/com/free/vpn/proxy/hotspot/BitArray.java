/*
 * Growable bit vector that packs bit i into word bits[i / 32] at position i & 31, with size
 * counting the logical bits. Appends grow the word array through ensureCapacity before writing.
 * setBit and getBit write and read words directly without changing size. The search methods scan
 * whole words with masks and trailing-zero counts, then clamp the result to size. reverse flips
 * the logical bit order across all used words, and toString prints the bits in groups of eight.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    public BitArray(int size) {
        this.size = size;
        // Rounds up to whole words, so size 33 needs 2 words and size 0 needs none.
        this.bits = new int[(size + 31) / 32];
    }

    public BitArray(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    public final void appendBit(boolean bit) {
        // Capacity must exist before indexing; when size is a multiple of 32, the word for the new
        // bit does not exist yet.
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.bits;
            int i = this.size;
            int i2 = i / 32;
            // Example: size 37 writes word 1, bit 5; a false bit only advances size because fresh
            // words are already zero.
            words[i2] = (1 << (i & 31)) | words[i2];
        }
        this.size++;
    }

    public final void appendBits(int value, int numBits) {
        // numBits 0 is accepted and appends nothing.
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // The most significant of the numBits low bits goes first, so value 5 with numBits 3
            // appends 1, 0, 1.
            appendBit(((value >> (numBitsLeft + -1)) & 1) == 1);
        }
    }

    @Override
    public final Object clone() {
        // The word array is cloned, so later writes to the copy do not reach this instance.
        return new BitArray((int[]) this.bits.clone(), this.size);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        // Arrays.equals also compares array lengths, so two arrays with equal bits but different
        // word capacity are not equal.
        return this.size == other.size && Arrays.equals(this.bits, other.bits);
    }

    public final void ensureCapacity(int size) {
        int[] words = this.bits;
        // words.length << 5 is the capacity in bits, and growth is to the exact rounded word
        // count: 2 words hold 64 bits, and asking for 65 allocates 3.
        if (size > words.length << 5) {
            int[] newBits = new int[((size + 31) / 32)];
            System.arraycopy(words, 0, newBits, 0, words.length);
            this.bits = newBits;
        }
    }

    public final boolean getBit(int i) {
        // Checks only the word index, not size; an index past the last word throws, and an index
        // past size inside a word returns whatever is stored there.
        return ((1 << (i & 31)) & this.bits[i / 32]) != 0;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bits) + (this.size * 31);
    }

    public final boolean isRangeClear(int start, int end) {
        // The range is half-open [start, end); reversed or out-of-size bounds throw
        // IllegalArgumentException.
        if (end >= start && start >= 0 && end <= this.size) {
            if (end == start) {
                return true;
            }
            int firstInt = start / 32;
            int lastInt = (end - 1) / 32;
            for (int i2 = firstInt; i2 <= lastInt; i2++) {
                int firstBit = i2 > firstInt ? 0 : start & 31;
                int lastBit = i2 >= lastInt ? (end - 1) & 31 : 31;
                // The mask covers firstBit..lastBit inclusive: firstBit 3 and lastBit 5 give 64 -
                // 8 = 56. When lastBit is 31, 2 << 31 wraps to 0, and 0 - (1 << firstBit) still
                // sets every bit from firstBit up.
                int mask = (2 << lastBit) - (1 << firstBit);
                if ((this.bits[i2] & mask) != 0) {
                    return false;
                }
            }
            return true;
        }
        throw new IllegalArgumentException();
    }

    public final int nextClearBit(int from) {
        int bitsOffset = from;
        int i = this.size;
        // A start at or past size returns size, which callers read as "none found".
        if (bitsOffset >= i) {
            return i;
        }
        int intOffset = bitsOffset / 32;
        // -(1 << k) keeps bits k..31, and inverting the word turns clear bits into ones; for from
        // = 35, k is 3, so bits 0..2 of word 1 are ignored.
        int result = (~this.bits[intOffset]) & (-(1 << (bitsOffset & 31)));
        while (result == 0) {
            intOffset++;
            int[] words = this.bits;
            if (intOffset == words.length) {
                return this.size;
            }
            // Reaching the end of the word array returns size.
            result = ~words[intOffset];
        }
        int result2 = (intOffset << 5) + Integer.numberOfTrailingZeros(result);
        int currentSize = this.size;
        // Unused clear bits above size in the last word would otherwise report an index past size.
        return result2 > currentSize ? currentSize : result2;
    }

    public final int nextSetBit(int from) {
        int bitsOffset = from;
        int i = this.size;
        if (bitsOffset >= i) {
            return i;
        }
        int intOffset = bitsOffset / 32;
        // Uses the same mask trick without inversion, so only set bits at or after from survive.
        int result = this.bits[intOffset] & (-(1 << (bitsOffset & 31)));
        while (result == 0) {
            intOffset++;
            int[] words = this.bits;
            if (intOffset == words.length) {
                return this.size;
            }
            result = words[intOffset];
        }
        int result2 = (intOffset << 5) + Integer.numberOfTrailingZeros(result);
        int currentSize = this.size;
        // The result is clamped to size in the same way as in nextClearBit.
        return result2 > currentSize ? currentSize : result2;
    }

    public final void reverse() {
        int[] newBits = new int[this.bits.length];
        // size1 is the index of the last word holding logical bits, and newBitsPos is the count of
        // such words.
        int size1 = (this.size - 1) / 32;
        int newBitsPos = size1 + 1;
        // Reverse the bit order inside each used 32-bit word, storing the words in reverse order.
        for (int i = 0; i < newBitsPos; i++) {
            long x = (long) this.bits[i];
            // Swaps adjacent bits, then pairs, nibbles, bytes and halves, so each word's 32 bits
            // end up reversed; the word is then stored at the mirrored index.
            long x2 = ((x & 0x55555555L) << 1) | ((x >> 1) & 0x55555555L);
            long x3 = ((x2 & 0x33333333L) << 2) | ((x2 >> 2) & 0x33333333L);
            long x4 = ((x3 & 0x0f0f0f0fL) << 4) | ((x3 >> 4) & 0x0f0f0f0fL);
            long x5 = ((x4 & 0x00ff00ffL) << 8) | ((x4 >> 8) & 0x00ff00ffL);
            newBits[size1 - i] = (int) (((x5 & 0xffffL) << 16) | ((x5 >> 16) & 0xffffL));
        }
        int i2 = this.size;
        // When size is not a multiple of 32, the reversed bits sit at the top of the used words
        // and are shifted down by the unused count. Example: size 40 uses 2 words, so
        // lastUnusedBits is 24 and bits at 24..63 move to 0..39.
        if (i2 != newBitsPos << 5) {
            int lastUnusedBits = (newBitsPos << 5) - i2;
            int currentInt = newBits[0] >>> lastUnusedBits;
            int i3 = 1;
            while (i3 < newBitsPos) {
                int nextInt = newBits[i3];
                newBits[i3 - 1] = (nextInt << (32 - lastUnusedBits)) | currentInt;
                currentInt = nextInt >>> lastUnusedBits;
                i3++;
            }
            newBits[newBitsPos - 1] = currentInt;
        }
        // Words beyond the used ones are left zero in the new array.
        this.bits = newBits;
    }

    public final void setBit(int bit) {
        int[] words = this.bits;
        int i = bit / 32;
        // No capacity check is made and size is unchanged, so the bit must fall inside the
        // existing words.
        words[i] = words[i] | (1 << (bit & 31));
    }

    @Override
    public final String toString() {
        // Capacity is one char per bit plus one space per group of eight.
        StringBuilder result = new StringBuilder(((this.size / 8) + 1) + this.size);
        for (int i = 0; i < this.size; i++) {
            // A space also precedes bit 0, so a 10-bit array prints as " ........ ..".
            if ((i & 7) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }
}
