/*
 * Computes the UTF-8 byte length of a UTF-16 sequence without encoding it, rejecting unpaired
 * surrogates and lengths beyond int range. It also packs two or three bytes into one int with -1
 * as a failure result, and validates byte ranges through a processor chosen once at class load.
 */
package com.free.vpn.proxy.hotspot;

public abstract class Utf8Utils {

    public static final Utf8Processor PROCESSOR;

    public static int utf8Length(CharSequence sequence) {
        int utf16Length = sequence.length();
        // Starts at one byte per char; the loops add the extra bytes.
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // The shift yields 1 when c is above 0x7f, because the difference is negative, so
                // 0xE9 costs 2 bytes and 'A' costs 1.
                utf8Length += ((0x7f - c) >>> 31);  // branch free!
            } else {
                utf8Length += encodedLengthGeneral(sequence, i);
                break;
            }
        }

        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    static private int encodedLengthGeneral(CharSequence sequence, int start) {
        int utf16Length = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += (0x7f - c) >>> 31;  // branch free!
            } else {
                // Two extra bytes make three for a BMP char; a surrogate pair also adds 2 and
                // skips the low half, giving 4 bytes from its two chars.
                utf8Length += 2;
                if (Utf8Utils.MIN_HIGH_SURROGATE <= c && c <= Utf8Utils.MAX_LOW_SURROGATE) {
                    // Check that we have a well-formed surrogate pair.
                    int cp = Character.codePointAt(sequence, i);
                    if (cp < 0x10000) {
                        // A lone surrogate makes codePointAt return the char itself, below
                        // 0x10000.
                        throw new UnpairedSurrogateException(i, utf16Length);
                    }
                    i++;
                }
            }
        }
        return utf8Length;
    }

    public static int twoBytes(int byte1, int byte2) {
        // Shift binds tighter than XOR, so this is byte1 ^ (byte2 << 8).
        return byte1 <= -12 && byte2 <= -65 ? byte1 ^ byte2 << 8 : -1;
    }

    public static int threeBytes(int byte1, int byte2, int byte3) {
        return byte1 <= -12 && byte2 <= -65 && byte3 <= -65
                ? byte1 ^ byte2 << 8 ^ byte3 << 16
                : -1;
    }

    public static boolean isValidUtf8(byte[] array, int startIndex, int endIndex) {
        // A result of 0 from the processor means the range is valid.
        return PROCESSOR.validateUtf8(array, startIndex, endIndex) == 0;
    }

    private static final char MIN_HIGH_SURROGATE = '\uD800';

    private static final char MAX_LOW_SURROGATE = '\uDFFF';

    static {
        final boolean AVAILABLE =
                UnsafeAccess.arrayOperationsSupported && UnsafeAccess.byteBufferOperationsSupported
                        && !AndroidEnvironment.isAndroidRuntime();
        // Processor variant 1 needs both unsafe array and byte-buffer support and a non-Android
        // runtime; otherwise variant 0 is used.
        PROCESSOR = AVAILABLE ? new Utf8Processor(1) : new Utf8Processor(0);
    }
}
