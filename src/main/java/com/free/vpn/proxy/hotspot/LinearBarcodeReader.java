/*
 * A base for one-dimensional barcode readers. Subclasses decode one binarized row in decodeRow,
 * and this class chooses which rows to try and in which direction. doDecode scans rows outward
 * from the middle of the image, tries each row forward and then reversed, and returns the first
 * row that decodes. decodeBitmapWithHints can retry on a rotated image and map the result back.
 * The static helpers measure runs of alternating bits and score them against an expected bar
 * pattern.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import io.sentry.o2;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public abstract class LinearBarcodeReader implements BarcodeReader {
    /**
     * Scores how closely measured run widths match a pattern given in module units. The total
     * width gives a unit width; each run's distance from pattern times unit is added up, and the
     * sum is divided by the total width. For example, counters {2,4,2} against pattern {1,2,1}
     * give unit 2 and score 0. The result is positive infinity when there are fewer pixels than
     * modules, or when any single run is off by more than maxIndividualVariance units. Lower
     * scores are better matches.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int length = counters.length;
        int i = 0;
        int total = 0;
        int patternLength = 0;
        // pattern needs at least as many entries as counters, because both are read at the same
        // positions.
        for (int index = 0; index < length; index++) {
            total += counters[index];
            patternLength += pattern[index];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float totalWidth = total;
        float unitBarWidth = totalWidth / patternLength;
        float maxVariance = maxIndividualVariance * unitBarWidth;
        float totalVariance = 0.0f;
        while (i < length) {
            float abs = Math.abs(counters[i] - (pattern[i] * unitBarWidth));
            if (abs > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += abs;
            i++;
        }
        return totalVariance / totalWidth;
    }

    /**
     * Fills counters with the lengths of consecutive runs of equal bits, starting at position i
     * with the colour of bit i. For example, bits 1,1,0,1,1,1,0 read from 0 into three counters
     * give {2,1,3}. Throws NotFoundException if i is at or past the row end, or if the row ends
     * before the counters are full. The one exception is the last run, which the row end may cut
     * short.
     */
    public static void recordPattern(int i, BitArray bitArray, int[] counters) throws NotFoundException {
        int length = counters.length;
        // The counters are cleared first because the loop only increments them or seeds them with
        // 1.
        Arrays.fill(counters, 0, length, 0);
        int end = bitArray.size;
        if (i >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        boolean isWhite = !bitArray.getBit(i);
        int counterPosition = 0;
        while (i < end) {
            if (bitArray.getBit(i) != isWhite) {
                counters[counterPosition] = counters[counterPosition] + 1;
            } else {
                counterPosition++;
                if (counterPosition == length) {
                    break;
                } else {
                    counters[counterPosition] = 1;
                    isWhite = !isWhite;
                }
            }
            i++;
        }
        if (counterPosition == length || (counterPosition == length - 1 && i == end)) {
            return;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Walks left from i until it has passed counters.length + 1 colour changes, then records
     * forward from just after the last change. The recorded runs therefore end where the run
     * containing i begins. Throws NotFoundException if the row start is reached first.
     */
    public static void recordPatternInReverse(int i, BitArray bitArray, int[] counters) throws NotFoundException {
        int length = counters.length;
        boolean bit = bitArray.getBit(i);
        while (i > 0 && length >= 0) {
            i--;
            if (bitArray.getBit(i) != bit) {
                length--;
                bit = !bit;
            }
        }
        if (length >= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        recordPattern(i + 1, bitArray, counters);
    }

    @Override // com.free.vpn.proxy.hotspot.BarcodeReader
    public Result2 decodeBitmap(o2 image) throws FormatException, NotFoundException {
        return decodeBitmapWithHints(image, null);
    }

    @Override // com.free.vpn.proxy.hotspot.BarcodeReader
    public Result2 decodeBitmapWithHints(o2 image, Map map) throws FormatException, NotFoundException {
        try {
            return doDecode(image, map);
        } catch (NotFoundException e) {
            // Only when TRY_HARDER is set and the source supports rotation is a second pass made
            // on the image rotated counter-clockwise. Otherwise the original NotFoundException is
            // rethrown.
            if ((map != null && map.containsKey(DecodeHintType.TRY_HARDER)) && ((LuminanceSource) ((BaseTransport) image.b).data).isRotateSupported()) {
                LuminanceSource rotatedSource = ((LuminanceSource) ((BaseTransport) image.b).data).rotateCounterClockwise();
                HybridBinarizer hybridBinarizer = ((BaseTransport) image.b).createKeyManager(rotatedSource);
                o2 rotatedImage = new o2(hybridBinarizer);
                Result2 doDecode = doDecode(rotatedImage, map);
                Map metadata = doDecode.resultMetadata;
                ResultMetadataType resultMetadataType = ResultMetadataType.ORIENTATION;
                // Adds 270 degrees, modulo 360, to any orientation the rotated decode reported. A
                // reversed-row result of 180 becomes 90, and a result with no orientation becomes
                // 270.
                doDecode.putMetadata(resultMetadataType, (metadata != null && metadata.containsKey(resultMetadataType)) ? (((Integer) metadata.get(resultMetadataType)).intValue() + 270) % 360 : 270);
                Point2D[] point2DArr = doDecode.resultPoints;
                if (point2DArr != null) {
                    int height = ((LuminanceSource) ((BaseTransport) rotatedImage.b).data).height;
                    for (int index = 0; index < point2DArr.length; index++) {
                        Point2D point2D = point2DArr[index];
                        // Maps each point back to the unrotated image: the new x is the rotated
                        // height minus y minus 1, and the new y is the old x. For example, with
                        // height 100, (10,20) becomes (79,10).
                        point2DArr[index] = new Point2D((height - point2D.y) - 1.0f, point2D.x);
                    }
                }
                return doDecode;
            }
            throw e;
        }
    }

    public abstract Result2 decodeRow(int i, BitArray bitArray, Map map) throws ChecksumException, FormatException, NotFoundException;

    public final Result2 doDecode(o2 image, Map map) throws NotFoundException {
        Map hints = map;
        int width = ((LuminanceSource) ((BaseTransport) image.b).data).width;
        int height = ((LuminanceSource) ((BaseTransport) image.b).data).height;
        BitArray bitArray = new BitArray(width);
        boolean tryHarder = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        // The row step is height/256 with TRY_HARDER and height/32 otherwise, and never less than
        // 1. For height 480 that gives steps of 1 or 15.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines;
        // With TRY_HARDER the scan may reach every step position; otherwise it tries at most 15
        // rows.
        if (tryHarder) {
            maxLines = height;
        } else {
            maxLines = 15;
        }
        int middle = height / 2;
        for (int line = 0; line < maxLines; line++) {
            int rowStepsAboveOrBelow = (line + 1) / 2;
            boolean isAbove;
            if ((line & 1) == 0) {
                isAbove = true;
            } else {
                isAbove = false;
            }
            if (!isAbove) {
                rowStepsAboveOrBelow = -rowStepsAboveOrBelow;
            }
            // With height 480 and step 15, the rows tried are 240, 225, 255, 210, 270 and so on.
            // The first row outside the image ends the whole scan.
            int rowNumber = (rowStepsAboveOrBelow * rowStep) + middle;
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            try {
                // A row that cannot be fetched is skipped. The array returned here is passed in
                // again for the next row.
                bitArray = ((BaseTransport) image.b).replaceKey(rowNumber, bitArray);
            } catch (NotFoundException unused) {
                continue;
            }
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) {
                    // second attempt reads the row right to left
                    bitArray.reverse();
                    if (hints != null && hints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        EnumMap enumMap = new EnumMap(DecodeHintType.class);
                        enumMap.putAll(hints);
                        // The reversed pass removes the result-point callback hint from a copy of
                        // the hints, so the caller's map is left unchanged. The copy then stays in
                        // use for every later row, forward passes included.
                        enumMap.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        hints = enumMap;
                    }
                }
                // Any ReaderException on a pass is swallowed so that the next pass or row is
                // tried. NotFoundException is thrown only after every row has failed.
                try {
                    Result2 decodeRow = decodeRow(rowNumber, bitArray, hints);
                    if (attempt == 1) {
                        // A match on the reversed row is marked as orientation 180, and its first
                        // two result points are mirrored as width minus x minus 1. For example,
                        // width 640 maps x = 100 to 539.
                        decodeRow.putMetadata(ResultMetadataType.ORIENTATION, 180);
                        Point2D[] point2DArr = decodeRow.resultPoints;
                        if (point2DArr != null) {
                            float rowWidth = width;
                            Point2D point2D = point2DArr[0];
                            float x = (rowWidth - point2D.x) - 1.0f;
                            float y = point2D.y;
                            point2DArr[0] = new Point2D(x, y);
                            Point2D point2D2 = point2DArr[1];
                            point2DArr[1] = new Point2D((rowWidth - point2D2.x) - 1.0f, point2D2.y);
                        }
                    }
                    return decodeRow;
                } catch (ReaderException unused) {
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * No scan state is kept between calls, so there is nothing to reset.
     */
    @Override // com.free.vpn.proxy.hotspot.BarcodeReader
    public void reset() {
    }
}
