/*
 * Computes SHA-1 digests by feeding 32-bit big-endian words into an 80-word schedule. Each full
 * 16-word block is compressed into five chaining values, h0 to h4. processWord fills the schedule
 * one word at a time and compresses the block when 16 words are in; processLength places the
 * message bit length in the last two words. doFinal calls finish, writes the 20-byte result and
 * resets. All of this is mutable instance state, so two messages must not be interleaved on one
 * instance.
 */
package com.free.vpn.proxy.hotspot;

public final class Sha1Digest extends MessageDigestBase {
    /**
     * Next free slot among the first 16 schedule words; it is 0 after reset and after each
     * processed block.
     */
    public int blockOffset;
    public int h0;
    public int h1;
    public int h2;
    public int h3;
    public int h4;
    /**
     * Words 0 to 15 hold the current block, and words 16 to 79 are derived from them in
     * processBlock.
     */
    public final int[] messageSchedule = new int[80];

    @Override // com.free.vpn.proxy.hotspot.MessageDigestBase
    public final String getAlgorithmName() {
        return "SHA-1";
    }

    @Override // com.free.vpn.proxy.hotspot.MessageDigestBase
    public final int getDigestSize() {
        return 20;
    }

    public Sha1Digest() {
        reset();
    }

    @Override // com.free.vpn.proxy.hotspot.MessageDigestBase
    public final int doFinal(byte[] out) {
        finish();
        // Each chaining value is written big-endian, four bytes apiece at offsets 0, 4, 8, 12 and
        // 16, so out needs room for 20 bytes.
        ByteUtils.putIntBigEndian(this.h0, 0, out);
        ByteUtils.putIntBigEndian(this.h1, 4, out);
        ByteUtils.putIntBigEndian(this.h2, 8, out);
        ByteUtils.putIntBigEndian(this.h3, 12, out);
        ByteUtils.putIntBigEndian(this.h4, 16, out);
        // Resetting after output leaves the instance ready for a new message without a separate
        // reset call.
        reset();
        return 20;
    }

    @Override // com.free.vpn.proxy.hotspot.MessageDigestBase
    public final void processBlock() {
        int[] schedule;
        int t = 16;
        // expand the sixteen message words to eighty
        while (true) {
            schedule = this.messageSchedule;
            if (t >= 80) {
                break;
            }
            int mixed = schedule[t - 3] ^ schedule[t - 8] ^ schedule[t - 14] ^ schedule[t - 16];
            // Rotates the XOR of four earlier words left by one bit; for example, a mixed value of
            // 0x80000001 becomes 0x00000003.
            schedule[t] = (mixed >>> 31) | (mixed << 1);
            t++;
        }
        // Working copies of the chaining values, which are added back only after all 80 steps.
        int a = this.h0;
        int b = this.h1;
        int c = this.h2;
        int d = this.h3;
        int e = this.h4;
        int index = 0;
        // rounds 0-19, five steps per pass
        int pass = 0;
        while (pass < 4) {
            // Each step rotates the newest word left by five and combines it, through
            // RetryHelper.sumFour, with the round function of three other words, one schedule
            // word, the group constant and the oldest word. Here the round function is choose:
            // bits of b select between c and d. The five steps rename the roles of a to e instead
            // of shifting them, so the variables line up again after a full pass.
            int t1 = RetryHelper.sumFour(((a << 5) | (a >>> 27)) + ((c & b) | (~b & d)), schedule[index++], 1518500249, e);
            // (x >>> 2) | (x << 30) rotates left by 30 bits and is applied to the word leaving the
            // active position in each step.
            int b30 = (b >>> 2) | (b << 30);
            int t2 = RetryHelper.sumFour(((t1 << 5) | (t1 >>> 27)) + ((b30 & a) | (~a & c)), schedule[index++], 1518500249, d);
            int a30 = (a >>> 2) | (a << 30);
            int t3 = RetryHelper.sumFour(((t2 << 5) | (t2 >>> 27)) + ((a30 & t1) | (~t1 & b30)), schedule[index++], 1518500249, c);
            e = (t1 >>> 2) | (t1 << 30);
            b = RetryHelper.sumFour(((t3 << 5) | (t3 >>> 27)) + ((e & t2) | (~t2 & a30)), schedule[index++], 1518500249, b30);
            d = (t2 >>> 2) | (t2 << 30);
            a = RetryHelper.sumFour(((b << 5) | (b >>> 27)) + ((d & t3) | (~t3 & e)), schedule[index++], 1518500249, a30);
            c = (t3 >>> 2) | (t3 << 30);
            pass++;
        }
        // rounds 20-39
        int pass2 = 0;
        while (pass2 < 4) {
            // Rounds 20 to 39 replace the choose function with the XOR of the three words and use
            // their own constant.
            int t1 = RetryHelper.sumFour(((a << 5) | (a >>> 27)) + (b ^ c ^ d), schedule[index++], 1859775393, e);
            int b30 = (b >>> 2) | (b << 30);
            int t2 = RetryHelper.sumFour(((t1 << 5) | (t1 >>> 27)) + (a ^ b30 ^ c), schedule[index++], 1859775393, d);
            int a30 = (a >>> 2) | (a << 30);
            int t3 = RetryHelper.sumFour(((t2 << 5) | (t2 >>> 27)) + (t1 ^ a30 ^ b30), schedule[index++], 1859775393, c);
            e = (t1 >>> 2) | (t1 << 30);
            b = RetryHelper.sumFour(((t3 << 5) | (t3 >>> 27)) + (t2 ^ e ^ a30), schedule[index++], 1859775393, b30);
            d = (t2 >>> 2) | (t2 << 30);
            a = RetryHelper.sumFour(((b << 5) | (b >>> 27)) + (t3 ^ d ^ e), schedule[index++], 1859775393, a30);
            c = (t3 >>> 2) | (t3 << 30);
            pass2++;
        }
        // rounds 40-59
        int pass3 = 0;
        while (pass3 < 4) {
            // Rounds 40 to 59 use the majority function, where each result bit is set if at least
            // two of the three inputs have it set.
            int t1 = RetryHelper.sumFour(((b & c) | (b & d) | (c & d)) + ((a << 5) | (a >>> 27)), schedule[index++], -1894007588, e);
            int b30 = (b >>> 2) | (b << 30);
            int t2 = RetryHelper.sumFour(((a & b30) | (a & c) | (b30 & c)) + ((t1 << 5) | (t1 >>> 27)), schedule[index++], -1894007588, d);
            int a30 = (a >>> 2) | (a << 30);
            int t3 = RetryHelper.sumFour(((t1 & a30) | (t1 & b30) | (a30 & b30)) + ((t2 << 5) | (t2 >>> 27)), schedule[index++], -1894007588, c);
            e = (t1 >>> 2) | (t1 << 30);
            b = RetryHelper.sumFour(((t2 & e) | (t2 & a30) | (e & a30)) + ((t3 << 5) | (t3 >>> 27)), schedule[index++], -1894007588, b30);
            d = (t2 >>> 2) | (t2 << 30);
            a = RetryHelper.sumFour(((t3 & d) | (t3 & e) | (d & e)) + ((b << 5) | (b >>> 27)), schedule[index++], -1894007588, a30);
            c = (t3 >>> 2) | (t3 << 30);
            pass3++;
        }
        // rounds 60-79
        int pass4 = 0;
        while (pass4 <= 3) {
            // Rounds 60 to 79 repeat the XOR function with the last group constant; the test pass4
            // <= 3 still runs four passes.
            int t1 = RetryHelper.sumFour(((a << 5) | (a >>> 27)) + (b ^ c ^ d), schedule[index++], -899497514, e);
            int b30 = (b >>> 2) | (b << 30);
            int t2 = RetryHelper.sumFour(((t1 << 5) | (t1 >>> 27)) + (a ^ b30 ^ c), schedule[index++], -899497514, d);
            int a30 = (a >>> 2) | (a << 30);
            int t3 = RetryHelper.sumFour(((t2 << 5) | (t2 >>> 27)) + (t1 ^ a30 ^ b30), schedule[index++], -899497514, c);
            e = (t1 >>> 2) | (t1 << 30);
            b = RetryHelper.sumFour(((t3 << 5) | (t3 >>> 27)) + (t2 ^ e ^ a30), schedule[index++], -899497514, b30);
            d = (t2 >>> 2) | (t2 << 30);
            a = RetryHelper.sumFour(((b << 5) | (b >>> 27)) + (t3 ^ d ^ e), schedule[index++], -899497514, a30);
            c = (t3 >>> 2) | (t3 << 30);
            pass4++;
        }
        // Adding the working values back links this block to the next; the additions wrap on int
        // overflow, as SHA-1 arithmetic is modulo 2^32.
        this.h0 += a;
        this.h1 += b;
        this.h2 += c;
        this.h3 += d;
        this.h4 += e;
        this.blockOffset = 0;
        // Only the first 16 words need clearing, because words 16 to 79 are fully rewritten by the
        // next expansion; this way a partially filled next block starts from zeros.
        for (int k = 0; k < 16; k++) {
            schedule[k] = 0;
        }
    }

    @Override // com.free.vpn.proxy.hotspot.MessageDigestBase
    public final void processLength(long bitLength) {
        // Words 14 and 15 hold the length. If blockOffset is 15, those words are taken, so the
        // current block is processed first and the length goes into a fresh, zeroed block.
        if (this.blockOffset > 14) {
            processBlock();
        }
        int[] schedule = this.messageSchedule;
        // The 64-bit bit count is split into its high word at index 14 and its low word at index
        // 15.
        schedule[14] = (int) (bitLength >>> 32);
        schedule[15] = (int) bitLength;
    }

    @Override // com.free.vpn.proxy.hotspot.MessageDigestBase
    public final void processWord(int offset, byte[] input) {
        int second = offset + 1;
        // Bytes are assembled big-endian. The first byte needs no mask because its sign-extended
        // bits shift out above bit 31. Bytes 01 02 03 04 give the word 0x01020304.
        int upper = (input[offset] << 24) | ((input[second] & 255) << 16);
        int third = second + 1;
        int upperThree = upper | ((input[third] & 255) << 8);
        int fourth = third + 1;
        int word = upperThree | (input[fourth] & 255);
        int[] schedule = this.messageSchedule;
        int position = this.blockOffset;
        schedule[position] = word;
        int nextPosition = position + 1;
        this.blockOffset = nextPosition;
        // A full 16-word block is compressed right away, which also sets blockOffset back to 0.
        if (nextPosition == 16) {
            processBlock();
        }
    }

    @Override // com.free.vpn.proxy.hotspot.MessageDigestBase
    public final void reset() {
        super.reset();
        // SHA-1 starting chaining values, stored as signed ints.
        this.h0 = 1732584193;
        this.h1 = -271733879;
        this.h2 = -1732584194;
        this.h3 = 271733878;
        this.h4 = -1009589776;
        this.blockOffset = 0;
        // Clears all 80 schedule words, not just the 16 input words.
        int index = 0;
        while (true) {
            int[] schedule = this.messageSchedule;
            if (index != schedule.length) {
                schedule[index] = 0;
                index++;
            } else {
                return;
            }
        }
    }
}
