/*
 * Decodes one row of a binary image as a Codabar barcode. decodeRow turns the row into alternating
 * white/black run widths in the shared counters/counterLength fields, then tries each black run as
 * a start character. From there it reads 8-run characters until a second start/end character,
 * checks quiet zones, and checks every run against narrow/wide bounds averaged over the whole
 * symbol. toNarrowWidePattern reads those same fields, so decodeRow must fill them before calling
 * it. Both fields and decodeRowStringBuffer are reused across calls, so each call overwrites the
 * previous row's state.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.NotFoundException;

import java.util.Arrays;
import java.util.Map;

public final class CodabarReader extends LinearBarcodeReader {
    /**
     * Index i here is the letter for offset i in CHARACTER_ENCODINGS; decoding works with offsets
     * and maps them to letters only at the end.
     */
    public static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();
    /**
     * Each entry is a 7-bit pattern in the layout toNarrowWidePattern builds: bit 6 is the first
     * run of a character, bit 0 the seventh, and a set bit means a wide run.
     */
    public static final int[] CHARACTER_ENCODINGS = {
            0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048,
            0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01a, 0x029, 0x00b, 0x00e};
    public static final char[] START_END_CHARS = {'A', 'B', 'C', 'D'};

    /**
     * Holds table offsets stored as chars during decoding; they are replaced in place by ALPHABET
     * letters before the result is returned.
     */
    public final StringBuilder decodeRowStringBuffer = new StringBuilder(20);
    /**
     * Run widths from the last decodeRow; even indexes are white runs and odd indexes are black
     * runs, and the array doubles when full (80 becomes 160).
     */
    public int[] counters = new int[80];
    public int counterLength = 0;

    /**
     * Linear scan; a null array yields false rather than an exception.
     */
    public static boolean arrayContains(char[] array, char key) {
        if (array != null) {
            for (char c : array) {
                if (c == key) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final DecodeResult decodeRow(int rowNumber, BitArray row, Map hints) throws NotFoundException {
        // The fields persist from the previous row, so both are reset before any run is recorded.
        Arrays.fill(counters, 0);
        counterLength = 0;

        // Record the widths of the alternating white and black runs of the row
        int position = row.i(0);
        int end = row.size;
        // An empty scan range has no runs to decode.
        if (position >= end) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Starting in the white state makes counters[0] a white run, possibly of length 0 if the
        // first pixel is black, so every odd index is a bar.
        boolean isWhite = true;
        int count = 0;
        for (; position < end; position++) {
            if (row.get(position) != isWhite) {
                count++;
            } else {
                counters[counterLength] = count;
                counterLength++;
                // Grows as soon as the array fills, so counters[counterLength] stays writable for
                // the next store.
                if (counterLength >= counters.length) {
                    int[] temp = new int[counterLength << 1];
                    System.arraycopy(counters, 0, temp, 0, counterLength);
                    counters = temp;
                }
                isWhite ^= true;
                count = 1;
            }
        }
        // The run still open at the end of the row is flushed here, because the loop only records
        // a run when its colour changes.
        counters[counterLength] = count;
        counterLength++;
        if (counterLength >= counters.length) {
            int[] temp = new int[counterLength << 1];
            System.arraycopy(counters, 0, temp, 0, counterLength);
            counters = temp;
        }

        // Stepping by 2 from index 1 keeps every candidate start on a black run.
        for (int nextStart = 1; nextStart < counterLength; nextStart += 2) {
            // Yields -1 when fewer than eight runs remain or the seven widths match no encoding;
            // such a candidate is skipped.
            int charOffset = toNarrowWidePattern(nextStart);
            if (charOffset == -1) {
                continue;
            }
            char startchar = ALPHABET[charOffset];
            if (!arrayContains(START_END_CHARS, startchar)) {
                continue;
            }
            // The width of the candidate start character, used as the yardstick for the leading
            // quiet zone.
            int patternSize = 0;
            for (int i = nextStart; i < nextStart + 7; i++) {
                patternSize += counters[i];
            }
            // The white run before the start must be at least half the character width, for
            // example 20 or more for a 40-wide character. The first bar is exempt because
            // counters[0] is cut off by the row edge.
            if (nextStart == 1 || counters[nextStart - 1] >= patternSize / 2) {
                StringBuilder result = decodeRowStringBuffer;
                result.setLength(0);
                int j = nextStart;
                // Each character takes 7 runs plus one inter-character space, hence the step of 8.
                // An unreadable character here fails the whole row without trying later start
                // candidates.
                for (; ; ) {
                    int charOffset1 = toNarrowWidePattern(j);
                    if (charOffset1 == -1) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    // Stores the offset rather than the letter, so CHARACTER_ENCODINGS can be
                    // indexed with it directly below.
                    result.append((char) charOffset1);
                    j += 8;
                    // The length check keeps the start character itself from ending the scan; the
                    // next start/end character is taken as the stop.
                    if (result.length() > 1 && arrayContains(START_END_CHARS, ALPHABET[charOffset1])) {
                        break;
                    }
                    if (j >= counterLength) {
                        break;
                    }
                }

                // counters[j - 1] is the white run that follows the last character read.
                int lastPatternSize = counters[j - 1];
                int whiteSpaceAfterEnd = 0;
                // Indexes j-8 through j-2 are the seven runs of the last character, so this sums
                // its width.
                for (int i = -8; i < -1; i++) {
                    whiteSpaceAfterEnd += counters[j + i];
                }
                // The trailing white must be at least half the last character's width, unless the
                // runs ran out and the row edge ended the symbol.
                if (j < counterLength && lastPatternSize < whiteSpaceAfterEnd / 2) {
                    throw NotFoundException.getNotFoundInstance();
                }

                // Widths are summed into four classes, index = (i & 1) + 2 * bit: 0 narrow bar, 1
                // narrow space, 2 wide bar, 3 wide space. This is done over every character so the
                // bounds reflect the whole symbol.
                int[] counts = {0, 0, 0, 0};
                int[] incrementCount = {0, 0, 0, 0};
                int categorizedIndex;
                int counterIndex;
                int charIndex = 0;
                int categorizedStart = nextStart;
                while (true) {
                    int pattern = CHARACTER_ENCODINGS[result.charAt(charIndex)];
                    counterIndex = categorizedStart;
                    // Walks i from 6 down because bit 0 of the pattern belongs to the seventh run
                    // and the pattern is shifted right once per run.
                    for (int i = 6; i >= 0; i--) {
                        categorizedIndex = (i & 1) + ((pattern & 1) << 1);
                        counts[categorizedIndex] += counters[counterIndex + i];
                        incrementCount[categorizedIndex]++;
                        pattern >>= 1;
                    }
                    if (charIndex >= result.length() - 1) {
                        break;
                    }
                    categorizedStart += 8;
                    charIndex++;
                }

                // Narrow runs may span 0 up to the midpoint of the narrow and wide averages, and
                // wide runs span from that midpoint to about twice the wide average. Example:
                // narrow bars average 2 and three wide bars sum 18 (average 6). Narrow bars then
                // pass 0 to 4 and wide bars pass 4 to (36 + 1.5) / 3 = 12.5.
                float[] maximums = new float[4];
                float[] minimums = new float[4];
                for (int i = 0; i < 2; i++) {
                    minimums[i] = 0.0f;
                    categorizedIndex = i + 2;
                    float average = (float) counts[i] / incrementCount[i];
                    float averageStartMarker = (float) counts[categorizedIndex] / incrementCount[categorizedIndex];
                    minimums[categorizedIndex] = (average + averageStartMarker) / 2.0f;
                    maximums[i] = (average + averageStartMarker) / 2.0f;
                    maximums[categorizedIndex] = (counts[categorizedIndex] * 2.0f + 1.5f) / incrementCount[categorizedIndex];
                }

                // A second pass over the same runs rejects the row if any single run falls outside
                // its class's bounds.
                charIndex = 0;
                categorizedStart = nextStart;
                while (true) {
                    int pattern = CHARACTER_ENCODINGS[result.charAt(charIndex)];
                    counterIndex = categorizedStart;
                    for (int i = 6; i >= 0; i--) {
                        categorizedIndex = (i & 1) + ((pattern & 1) << 1);
                        float counter = counters[counterIndex + i];
                        if (counter < minimums[categorizedIndex] || counter > maximums[categorizedIndex]) {
                            throw NotFoundException.getNotFoundInstance();
                        }
                        pattern >>= 1;
                    }
                    if (charIndex >= result.length() - 1) {
                        break;
                    }
                    categorizedStart += 8;
                    charIndex++;
                }

                // Converts the stored offsets into letters now that the widths have been
                // validated.
                for (int i = 0; i < result.length(); i++) {
                    result.setCharAt(i, ALPHABET[result.charAt(i)]);
                }
                if (!arrayContains(START_END_CHARS, result.charAt(0))) {
                    throw NotFoundException.getNotFoundInstance();
                }
                char endchar = result.charAt(result.length() - 1);
                if (!arrayContains(START_END_CHARS, endchar)) {
                    throw NotFoundException.getNotFoundInstance();
                }

                // Rejects symbols with fewer than two data characters between the start and stop
                // characters.
                if (result.length() <= 3) {
                    throw NotFoundException.getNotFoundInstance();
                }

                // Only the presence of the hint key matters, not its value; without it the start
                // and stop characters are removed.
                if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
                    result.deleteCharAt(result.length() - 1);
                    result.deleteCharAt(0);
                }

                // left is the summed width of all runs before the start bar, counted from where
                // the run scan began.
                int runningCount = 0;
                for (int i = 0; i < nextStart; i++) {
                    runningCount += counters[i];
                }
                float left = runningCount;
                // Runs up to index j-2 end with the last bar of the stop character, so right
                // excludes its trailing white space.
                for (int i = nextStart; i < j - 1; i++) {
                    runningCount += counters[i];
                }
                float right = runningCount;

                return new DecodeResult(
                        result.toString(),
                        null,
                        new ResultPoint[]{
                                new ResultPoint(left, (float) rowNumber),
                                new ResultPoint(right, (float) rowNumber),
                        },
                        BarcodeFormat.CODABAR);
            }
        }

        // Reached only when every odd start index failed as a start character or failed the
        // leading quiet-zone check.
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Classifies the seven runs at position as narrow or wide and returns the matching table
     * offset, or -1. It needs position + 7 < counterLength, so the run after the character must
     * also exist.
     */
    public final int toNarrowWidePattern(int position) {
        int end = position + 7;
        if (end >= counterLength) {
            return -1;
        }

        int[] theCounters = counters;

        int maxBar = 0;
        int minBar = Integer.MAX_VALUE;
        for (int i = position; i < end; i += 2) {
            int currentCounter = theCounters[i];
            if (currentCounter < minBar) {
                minBar = currentCounter;
            }
            if (currentCounter > maxBar) {
                maxBar = currentCounter;
            }
        }
        // The bar threshold is the midpoint of the narrowest and widest bar, for example 4 for
        // bars 2, 6, 2, 2. Only a run strictly above it counts as wide, so if all bars are equal
        // they are all narrow.
        int thresholdBar = (minBar + maxBar) / 2;

        int maxSpace = 0;
        int minSpace = Integer.MAX_VALUE;
        for (int i = position + 1; i < end; i += 2) {
            int currentCounter = theCounters[i];
            if (currentCounter < minSpace) {
                minSpace = currentCounter;
            }
            if (currentCounter > maxSpace) {
                maxSpace = currentCounter;
            }
        }
        // Spaces get their own threshold because printed spaces and bars can differ in width.
        int thresholdSpace = (minSpace + maxSpace) / 2;

        // Starts one bit above 7 bits and shifts before each test, so run 0 sets bit 6 and run 6
        // sets bit 0.
        int bitmask = 1 << 7;
        int pattern = 0;
        for (int i = 0; i < 7; i++) {
            int threshold = (i & 1) == 0 ? thresholdBar : thresholdSpace;
            bitmask >>= 1;
            if (theCounters[position + i] > threshold) {
                pattern |= bitmask;
            }
        }

        // Linear search; the first matching entry's index is the ALPHABET offset.
        for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
            if (CHARACTER_ENCODINGS[i] == pattern) {
                return i;
            }
        }
        return -1;
    }
}
