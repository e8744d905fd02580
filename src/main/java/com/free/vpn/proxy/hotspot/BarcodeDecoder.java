/*
 * Turns a sampled module grid into decoded bytes and text, using one Reed-Solomon decoder chosen
 * once by mode in the constructor. In mode 0, decode maps modules onto 144 six-bit MaxiCode
 * codewords. It corrects a primary block and two interleaved secondary halves through
 * correctErrors, then builds text from the symbol mode found in codeword 0. In any other mode,
 * decode wraps the grid in a SessionSlot and calls decodeBitMatrix, which reads codewords around
 * the function patterns, splits them into blocks, corrects each block and parses the segment
 * stream. A failed QR attempt is retried once in mirrored orientation, and the first attempt's
 * error is the one reported.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Decodes a fixed-layout 144-codeword symbol in mode 0 and a QR code in any other mode. */
public final class BarcodeDecoder {

    public final int mode;
    /**
     * Shared by correctErrors and decodeBitMatrix; its field is fixed at construction, so one
     * instance decodes only one symbol family.
     */
    public final MatchResultHolder rsDecoder;

    public BarcodeDecoder(int mode) {
        this.mode = mode;
        // Mode 0 gets the MaxiCode field; any other mode gets the QR-code field.
        if (mode == 0) {
            this.rsDecoder = new MatchResultHolder(GaloisField.MAXICODE_FIELD, 13);
        } else {
            this.rsDecoder = new MatchResultHolder(GaloisField.QR_CODE_FIELD, 13);
        }
    }

    /**
     * Runs error correction over a codeword range; an interleave of 0 uses every codeword,
     * 1 and 2 use only the even or odd positions.
     */
    public final void correctErrors(byte[] codewords, int start, int dataCount, int ecCount, int interleave) throws ChecksumException {
        int total = dataCount + ecCount;
        int divisor = interleave == 0 ? 1 : 2;
        // For example, dataCount 84, ecCount 40 and interleave 1 give total 124, a 62-entry array
        // and 20 check symbols passed to the decoder.
        int[] values = new int[total / divisor];
        for (int k = 0; k < total; k++) {
            // Interleave 1 keeps even offsets and 2 keeps odd offsets, and k / divisor packs them
            // densely, so offset 5 under interleave 2 lands in index 2.
            if (interleave == 0 || k % 2 == interleave - 1) {
                values[k / divisor] = codewords[k + start] & 255;
            }
        }
        try {
            this.rsDecoder.decode(ecCount / divisor, values);
            // Only data positions are written back; the check codewords in the byte array keep
            // their received values.
            for (int k = 0; k < dataCount; k++) {
                if (interleave == 0 || k % 2 == interleave - 1) {
                    codewords[k + start] = (byte) values[k / divisor];
                }
            }
        } catch (ReedSolomonException e) {
            // A Reed-Solomon failure surfaces as ChecksumException, the same type the QR path
            // raises.
            throw ChecksumException.getChecksumInstance();
        }
    }

    /**
     * The two locals hold the first QR attempt's error so it can be rethrown if the mirrored retry
     * also fails.
     */
    public final DecodedSymbol decode(BitMatrix bitMatrix, Map map) {
        FormatException formatException = null;
        ChecksumException checksumException = null;
        try {
            switch (this.mode) {
                case 0: {
                    // 144 codewords of six bits each; the layout table gives, for each module, the
                    // bit number it carries, or a negative value for modules without data.
                    byte[] codewords = new byte[144];
                    int height = bitMatrix.b;
                    for (int y = 0; y < height; y++) {
                        int[] rowBits = MaxiCodeLayout.BIT_NUMBERS[y];
                        for (int x = 0; x < bitMatrix.a; x++) {
                            int bit = rowBits[x];
                            if (bit >= 0 && bitMatrix.d(x, y)) {
                                int index = bit / 6;
                                // Bit number b sets bit 5 - b % 6 of codeword b / 6, most
                                // significant first; bit 13, for example, ORs 16 into codeword 2.
                                codewords[index] = (byte) ((byte) (1 << (5 - (bit % 6))) | codewords[index]);
                            }
                        }
                    }
                    // The primary message is the first 20 codewords, 10 data and 10 check,
                    // corrected without interleaving before its mode nibble is trusted.
                    correctErrors(codewords, 0, 10, 10, 0);
                    // The low four bits of the corrected first codeword select the symbol mode.
                    int symbolMode = codewords[0] & 15;
                    int dataLength;
                    if (symbolMode == 2 || symbolMode == 3 || symbolMode == 4) {
                        // Modes 2 to 4 spread 84 data and 40 check codewords over offsets 20 to
                        // 143 (20 + 124 = 144), corrected as even and odd halves.
                        correctErrors(codewords, 20, 84, 40, 1);
                        correctErrors(codewords, 20, 84, 40, 2);
                        // 10 primary data codewords plus 84 secondary ones; mode 5 likewise gives
                        // 10 + 68 = 78.
                        dataLength = 94;
                    } else if (symbolMode == 5) {
                        correctErrors(codewords, 20, 68, 56, 1);
                        correctErrors(codewords, 20, 68, 56, 2);
                        dataLength = 78;
                    } else {
                        // Any other mode ends decoding with a format error, caught below and
                        // rethrown through sneakyThrow.
                        throw FormatException.getFormatInstance();
                    }
                    byte[] data = new byte[dataLength];
                    // Primary data (codewords 0 to 9) is followed directly by secondary data from
                    // offset 20, dropping the ten primary check codewords.
                    System.arraycopy(codewords, 0, data, 0, 10);
                    System.arraycopy(codewords, 20, data, 10, dataLength - 10);
                    StringBuilder sb = new StringBuilder(144);
                    if (symbolMode == 2 || symbolMode == 3) {
                        String postcode;
                        if (symbolMode == 2) {
                            // The postcode value comes from the 30 listed positions and its digit
                            // count from six more; that count trims the ten-zero pattern, so a
                            // count of 5 formats 1234 as 01234.
                            int postcodeValue = MaxiCodeParser.readInt(data,
                                    new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13,
                                    14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                            postcode = new DecimalFormat("0000000000"
                                    .substring(0, MaxiCodeParser.readInt(data, new byte[]{39, 40, 41, 42, 31, 32}))).format(postcodeValue);
                        } else {
                            // Mode 3 builds a six-character postcode, each character picked from
                            // the first character set by a value read from six listed positions.
                            char[] chars = new char[6];
                            String[] charSets = MaxiCodeParser.CHAR_SETS;
                            chars[0] = charSets[0].charAt(MaxiCodeParser.readInt(data, new byte[]{39, 40, 41, 42, 31, 32}));
                            chars[1] = charSets[0].charAt(MaxiCodeParser.readInt(data, new byte[]{33, 34, 35, 36, 25, 26}));
                            chars[2] = charSets[0].charAt(MaxiCodeParser.readInt(data, new byte[]{27, 28, 29, 30, 19, 20}));
                            chars[3] = charSets[0].charAt(MaxiCodeParser.readInt(data, new byte[]{21, 22, 23, 24, 13, 14}));
                            chars[4] = charSets[0].charAt(MaxiCodeParser.readInt(data, new byte[]{15, 16, 17, 18, 7, 8}));
                            chars[5] = charSets[0].charAt(MaxiCodeParser.readInt(data, new byte[]{9, 10, 11, 12, 1, 2}));
                            postcode = String.valueOf(chars);
                        }
                        // Both three-digit fields are zero padded, so 7 becomes 007.
                        NumberFormat threeDigits = new DecimalFormat("000");
                        String firstNumber = threeDigits.format(MaxiCodeParser.readInt(data, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
                        String secondNumber = threeDigits.format(MaxiCodeParser.readInt(data, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
                        // The message text is read starting after the ten primary codewords.
                        sb.append(MaxiCodeParser.readMessage(10, 84, data));
                        if (sb.toString().startsWith("[)>\u001E01\u001D")) {
                            sb.insert(9, postcode + "\u001D" + firstNumber + "\u001D" + secondNumber + "\u001D");
                        } else {
                            sb.insert(0, postcode + "\u001D" + firstNumber + "\u001D" + secondNumber + "\u001D");
                        }
                    } else if (symbolMode == 4) {
                        // Modes 4 and 5 carry no postcode fields; their message starts at offset
                        // 1, with arguments 93 and 77, one below each data length.
                        sb.append(MaxiCodeParser.readMessage(1, 93, data));
                    } else if (symbolMode == 5) {
                        sb.append(MaxiCodeParser.readMessage(1, 77, data));
                    }
                    // The mode number, as a string, fills the slot that the QR path fills with the
                    // error-correction level name.
                    return new DecodedSymbol(data, sb.toString(), null, String.valueOf(symbolMode));
                }
                default: {
                    // QR code: on failure, retry once with the symbol read mirrored
                    SessionSlot slot = new SessionSlot(bitMatrix);
                    try {
                        return decodeBitMatrix(slot, map);
                    } catch (FormatException e) {
                        formatException = e;
                    } catch (ChecksumException e2) {
                        checksumException = e2;
                    }
                    try {
                        // Cached version and format info are cleared and the mirrored flag set
                        // before both are read again, so the retry does not reuse values from the
                        // first orientation.
                        slot.remask();
                        slot.cachedVersion = null;
                        slot.cachedFormatInfo = null;
                        slot.mirrored = true;
                        slot.readVersion();
                        slot.readFormatInfo();
                        slot.mirror();
                        DecodedSymbol result = decodeBitMatrix(slot, map);
                        // A mirrored success is tagged with MirrorMetadata in extra.
                        result.extra = new MirrorMetadata();
                        return result;
                    } catch (FormatException | ChecksumException retryError) {
                        // The retry's own error is dropped; a first-pass format error takes
                        // precedence over a first-pass checksum error.
                        if (formatException != null) {
                            throw formatException;
                        }
                        throw checksumException;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Exceptions leave decode with their original type, including an
            // IllegalArgumentException from decodeBitMatrix, which skips the mirrored retry
            // because only format and checksum errors are caught there.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stages run in a fixed order (masking, codeword extraction, block split, per-block
     * correction, segment parsing), each consuming the previous stage's output.
     */
    public final DecodedSymbol decodeBitMatrix(SessionSlot slot, Map map) throws ChecksumException, FormatException {
        SymbolVersion version = slot.readVersion();
        int ecLevel = slot.readFormatInfo().ecLevel;
        FormatInfo formatInfo = slot.readFormatInfo();
        SymbolVersion patternVersion = slot.readVersion();
        // The format info's mask index selects the DataMask constant by its position in values().
        DataMask dataMask = DataMask.values()[formatInfo.dataMaskIndex];
        BitMatrix bitMatrix = (BitMatrix) slot.matrix;
        int dimension = bitMatrix.b;
        // Every position the mask selects, over the full dimension square, is handed to the grid
        // before any codeword is read.
        for (int row = 0; row < dimension; row++) {
            for (int col = 0; col < dimension; col++) {
                if (dataMask.isMasked(row, col)) {
                    bitMatrix.a(col, row);
                }
            }
        }

        // marks the function patterns that carry no data
        int size = (patternVersion.number * 4) + 17;
        // Side length is 4 × version + 17, so version 1 gives 21 and version 7 gives 45; the three
        // corner regions cover the finder areas and their adjacent format bits.
        BitMatrix functionPattern = new BitMatrix(size, size);
        functionPattern.j(0, 0, 9, 9);
        functionPattern.j(size - 8, 0, 8, 9);
        functionPattern.j(0, size - 8, 9, 8);
        int[] centers = patternVersion.alignmentCenters;
        int centerCount = centers.length;
        // Alignment blocks sit at every pair of centers except the three that coincide with finder
        // corners: (first, first), (first, last) and (last, first). With centers {6, 18} only (18,
        // 18) remains, giving a 5 by 5 block whose corner is at 16, 16.
        for (int row = 0; row < centerCount; row++) {
            int top = centers[row] - 2;
            for (int col = 0; col < centerCount; col++) {
                if ((row != 0 || (col != 0 && col != centerCount - 1)) && (row != centerCount - 1 || col != 0)) {
                    functionPattern.j(centers[col] - 2, top, 5, 5);
                }
            }
        }
        // The timing lines run along row and column 6 between the finder regions, size - 17
        // modules long.
        functionPattern.j(6, 9, 1, size - 17);
        functionPattern.j(9, 6, size - 17, 1);
        // From version 7 on, two 3 by 6 version-info blocks are reserved as well.
        if (patternVersion.number > 6) {
            functionPattern.j(size - 11, 0, 3, 6);
            functionPattern.j(0, size - 11, 6, 3);
        }

        int totalCodewords = patternVersion.totalCodewords;
        byte[] rawCodewords = new byte[totalCodewords];
        int last = dimension - 1;
        int resultOffset = 0;
        int bitsRead = 0;
        int currentByte = 0;
        boolean readingUp = true;
        // Column pairs are read right to left; reaching column 6 shifts to 5, so the remaining
        // pairs become 5 and 4, 3 and 2, then 1 and 0.
        for (int column = last; column > 0; column -= 2) {
            if (column == 6) {
                column--;
            }
            // Direction alternates per pair, starting bottom-up in the rightmost pair.
            for (int step = 0; step < dimension; step++) {
                int row = readingUp ? last - step : step;
                for (int offset = 0; offset < 2; offset++) {
                    int x = column - offset;
                    // Only modules outside the function patterns count; they are packed most
                    // significant bit first, eight per codeword.
                    if (!functionPattern.d(x, row)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (bitMatrix.d(x, row)) {
                            currentByte |= 1;
                        }
                        if (bitsRead == 8) {
                            rawCodewords[resultOffset] = (byte) currentByte;
                            resultOffset++;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp = !readingUp;
        }
        // A count mismatch is a format error; the version comparison below raises
        // IllegalArgumentException instead.
        if (resultOffset != totalCodewords) {
            throw FormatException.getFormatInstance();
        }
        if (totalCodewords != version.totalCodewords) {
            throw new IllegalArgumentException();
        }

        // The layout for this error-correction level lists groups of identical blocks; their
        // counts sum to the block total.
        CacheConfig cacheConfig = version.blockGroups[EcLevelIndex.of(ecLevel)];
        BlockSpec[] specs = (BlockSpec[]) cacheConfig.blocks;
        int blockCount = 0;
        for (BlockSpec spec : specs) {
            blockCount += spec.count;
        }
        CodewordBlock[] blocks = new CodewordBlock[blockCount];
        int filled = 0;
        for (BlockSpec spec : specs) {
            int k = 0;
            while (k < spec.count) {
                int ecPerBlock = cacheConfig.ecPerBlock;
                int dataCodewords = spec.dataCodewords;
                blocks[filled] = new CodewordBlock(dataCodewords, 3, new byte[ecPerBlock + dataCodewords]);
                k++;
                filled++;
            }
        }
        // Block 0 is taken as the shortest, and the scan finds the last block of that length;
        // later blocks are one codeword longer. With two 33-codeword and two 34-codeword blocks,
        // longStart is 2, and with 18 check codewords per block, dataPerShort is 15.
        int shortLength = blocks[0].codewords.length;
        int lastShort = blockCount - 1;
        while (lastShort >= 0) {
            byte[] blockBytes = blocks[lastShort].codewords;
            if (blockBytes.length == shortLength) {
                break;
            }
            lastShort--;
        }
        int longStart = lastShort + 1;
        int dataPerShort = shortLength - cacheConfig.ecPerBlock;
        int rawOffset = 0;
        // Data codewords arrive interleaved: codeword k of every block in turn.
        for (int k = 0; k < dataPerShort; k++) {
            for (int b = 0; b < filled; b++) {
                blocks[b].codewords[k] = rawCodewords[rawOffset];
                rawOffset++;
            }
        }
        // Long blocks then receive their extra data codeword at index dataPerShort.
        int longIndex = longStart;
        while (longIndex < filled) {
            blocks[longIndex].codewords[dataPerShort] = rawCodewords[rawOffset];
            longIndex++;
            rawOffset++;
        }
        int maxLength = blocks[0].codewords.length;
        // Check codewords come last, one index at a time across all blocks; long blocks store each
        // one step later because of their extra data byte.
        for (int k = dataPerShort; k < maxLength; k++) {
            for (int b = 0; b < filled; b++) {
                int target = b < longStart ? k : k + 1;
                blocks[b].codewords[target] = rawCodewords[rawOffset];
                rawOffset++;
            }
        }

        int totalData = 0;
        for (int b = 0; b < blockCount; b++) {
            totalData += blocks[b].dataCount();
        }
        byte[] resultBytes = new byte[totalData];
        int resultPos = 0;
        for (int b = 0; b < blockCount; b++) {
            CodewordBlock block = blocks[b];
            byte[] blockBytes = block.codewords;
            int dataCount = block.dataCount();
            int length = blockBytes.length;
            int[] values = new int[length];
            for (int k = 0; k < length; k++) {
                values[k] = blockBytes[k] & 255;
            }
            try {
                // Each block is corrected with its own check count, its length minus its data
                // count.
                this.rsDecoder.decode(blockBytes.length - dataCount, values);
            } catch (ReedSolomonException e) {
                throw ChecksumException.getChecksumInstance();
            }
            // Only the corrected data bytes are kept and appended to the result in block order.
            for (int k = 0; k < dataCount; k++) {
                blockBytes[k] = (byte) values[k];
            }
            for (int k = 0; k < dataCount; k++) {
                resultBytes[resultPos] = blockBytes[k];
                resultPos++;
            }
        }

        char[] alphanumericChars = SegmentDecoder.ALPHANUMERIC_CHARS;
        // The corrected data bytes are parsed as a bit stream of mode indicators and segments.
        RawFrame rawFrame = new RawFrame(resultBytes);
        StringBuilder sb = new StringBuilder(50);
        ArrayList byteSegments = new ArrayList<>(1);
        // Sequence and parity stay -1 unless a structured-append header appears.
        int parity = -1;
        int sequence = -1;
        eci currentEci = null;
        boolean fnc1 = false;
        try {
            QrMode mode;
            do {
                // Fewer than four remaining bits end parsing as if a terminator had been read.
                if (rawFrame.available() < 4) {
                    mode = QrMode.TERMINATOR;
                } else {
                    // Unlisted indicators (6, 10 to 12, 14, 15) throw IllegalArgumentException,
                    // which the surrounding catch turns into a format error.
                    switch (rawFrame.readBits(4)) {
                        case 0:
                            mode = QrMode.TERMINATOR;
                            break;
                        case 1:
                            mode = QrMode.NUMERIC;
                            break;
                        case 2:
                            mode = QrMode.ALPHANUMERIC;
                            break;
                        case 3:
                            mode = QrMode.STRUCTURED_APPEND;
                            break;
                        case 4:
                            mode = QrMode.BYTE;
                            break;
                        case 5:
                            mode = QrMode.FNC1_FIRST_POSITION;
                            break;
                        case 7:
                            mode = QrMode.ECI;
                            break;
                        case 8:
                            mode = QrMode.KANJI;
                            break;
                        case 9:
                            mode = QrMode.FNC1_SECOND_POSITION;
                            break;
                        case 13:
                            mode = QrMode.HANZI;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                // Branches go by QrMode ordinal, so they depend on the declaration order of its
                // constants.
                switch (mode.ordinal()) {
                    case 0:
                        break;
                    case 3:
                        // structured append: sequence number, then parity
                        if (rawFrame.available() < 16) {
                            throw FormatException.getFormatInstance();
                        }
                        // The sequence byte comes first, then the parity byte.
                        sequence = rawFrame.readBits(8);
                        parity = rawFrame.readBits(8);
                        break;
                    case 5: {
                        // ECI designator in one, two or three bytes
                        int firstByte = rawFrame.readBits(8);
                        int eciValue;
                        // A designator starting with bit 0 holds 7 bits, 10 adds one byte for 14
                        // bits, and 110 adds two bytes for 21 bits; a first byte of 0x81 followed
                        // by 0x02 gives (1 << 8) | 2 = 258.
                        if ((firstByte & 0x80) == 0) {
                            eciValue = firstByte & 0x7f;
                        } else if ((firstByte & 0xc0) == 128) {
                            eciValue = (firstByte & 0x3f) << 8 | rawFrame.readBits(8);
                        } else {
                            if ((firstByte & 0xe0) != 192) {
                                throw FormatException.getFormatInstance();
                            }
                            eciValue = (firstByte & 0x1f) << 16 | rawFrame.readBits(16);
                        }
                        HashMap byValue = eci.byValue;
                        // Values outside 0 to 899, and values with no eci entry, are format
                        // errors.
                        if (eciValue < 0 || eciValue >= 900) {
                            throw FormatException.getFormatInstance();
                        }
                        currentEci = (eci) byValue.get(eciValue);
                        if (currentEci == null) {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                    }
                    case 7:
                    case 8:
                        // Either FNC1 marker sets the flag passed to later alphanumeric segments.
                        fnc1 = true;
                        break;
                    case 9: {
                        // A 4-bit subset and a count follow; only subset 1 decodes characters, and
                        // for other subsets the segment data is left unread.
                        int subset = rawFrame.readBits(4);
                        int count = rawFrame.readBits(mode.characterCountBits(version));
                        if (subset == 1) {
                            SegmentDecoder.decodeHanzi(rawFrame, sb, count);
                        }
                        break;
                    }
                    default: {
                        // The count field width depends on both the mode and the version.
                        int count = rawFrame.readBits(mode.characterCountBits(version));
                        switch (mode.ordinal()) {
                            case 1:
                                SegmentDecoder.decodeNumeric(rawFrame, sb, count);
                                break;
                            case 2:
                                SegmentDecoder.decodeAlphanumeric(rawFrame, sb, count, fnc1);
                                break;
                            case 4:
                                SegmentDecoder.decodeBytes(rawFrame, sb, count, currentEci, byteSegments, map);
                                break;
                            case 6:
                                SegmentDecoder.decodeKanji(rawFrame, sb, count);
                                break;
                            default:
                                throw FormatException.getFormatInstance();
                        }
                        break;
                    }
                }
            } while (mode != QrMode.TERMINATOR);
        } catch (IllegalArgumentException e) {
            // Mode-lookup and bit-reader failures of this type become format errors.
            throw FormatException.getFormatInstance();
        }
        String text = sb.toString();
        // Byte segments are reported as null when none were collected.
        ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
        String ecLevelName = EcLevelName.of(ecLevel);
        return new DecodedSymbol(resultBytes, text, segments, ecLevelName, sequence, parity);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original exception object propagates
        // with its own type.
        throw (T) thrown;
    }
}
