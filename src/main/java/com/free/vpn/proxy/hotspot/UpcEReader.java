/*
 * Decodes UPC-E barcodes on top of BarcodeReaderBase. After the start range is found, decodeMiddle
 * reads six digits. It records, as a six-bit mask, which of them matched a pattern index of 10 or
 * more. It then looks that mask up in parityPatterns to recover the leading number-system digit
 * and the trailing check digit. The end guard is found with a pattern of six unit-wide runs. The
 * checksum is verified on the UPC-A form that convertUPCEtoUPCA expands the code to.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class UpcEReader extends BarcodeReaderBase {
    public static final int[] endPattern = {1, 1, 1, 1, 1, 1};

    /**
     * Per-instance scratch run widths, reused by every decodeMiddle call, so calls on one reader
     * must not overlap.
     */
    public final int[] decodeCounters = new int[4];

    @Override
    public final int[] getDecodeRow(int rowNumber, BitArray row) throws NotFoundException {
        return BarcodeReaderBase.findGuardPattern(row, rowNumber, true, endPattern, new int[endPattern.length]);
    }

    @Override
    public final int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException {
        int[] counters = decodeCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        // Decoding starts right after the end offset of the start guard.
        int rowOffset = startRange[1];

        int lgPatternFound = 0;

        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = BarcodeReaderBase.decodeDigit(row, counters, rowOffset, BarcodeReaderBase.digitPatterns);
            // The digit is the match index modulo 10; indexes of 10 and up also set a parity bit
            // below.
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                // Advance past the four runs just measured.
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // The first digit sets the highest of six bits. For example, if only the first
                // three digits match indexes of 10 or more, the mask is 0x38. That is row 0,
                // column 0 of parityPatterns, giving number system 0 and check digit 0.
                lgPatternFound |= 1 << (5 - x);
            }
        }

        // the parity pattern gives the number system digit and the check digit
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                if (lgPatternFound == parityPatterns[numSys][d]) {
                    // The result becomes eight characters: the number system, six digits and the
                    // check digit.
                    result.insert(0, (char) ('0' + numSys));
                    result.append((char) ('0' + d));
                    return rowOffset;
                }
            }
        }
        // No table entry matches the mask, so the row is rejected.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    @Override
    public final boolean checkChecksum(String s) throws FormatException {
        // The check digit is verified on the 12-digit UPC-A expansion.
        return BarcodeReaderBase.checkStandardChecksum(convertUPCEtoUPCA(s));
    }

    public static final int[][] parityPatterns = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
    };

    /**
     * Needs at least seven characters, the number system followed by six digits; a shorter string
     * throws StringIndexOutOfBoundsException.
     */
    public static String convertUPCEtoUPCA(String upce) {
        char[] upceChars = new char[6];
        upce.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = upceChars[5];
        // The last of the six digits decides where zeros are inserted. For example, "01234565" has
        // the digits 123456 and ends in 6, so it takes the default case. It gives "0", "12345",
        // "0000" and "6", plus check digit 5, for "012345000065".
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            // Ending in 3: the first three digits, five zeros, then the fourth and fifth digits.
            case '3':
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            default:
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        // Only append check digit in conversion if supplied
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));
        }
        return result.toString();
    }

}
