/*
 * Converts grayscale luminance data into black and white bits, one row at a time in replaceKey or
 * as a whole grid in getKeyFormats. Both build a 32-bucket histogram of luminance (value >> 3) and
 * use estimateBlackPoint to place a threshold between its dark and light peaks. For images of at
 * least 40 by 40, the grid instead uses a local threshold per 8x8 block. The row buffer and
 * histogram are reused across calls, and the finished grid is cached in matrix.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.NotFoundException;

public final class ThresholdBinarizer extends BaseTransport {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public BitGrid matrix;
    public byte[] buffer;
    public final int[] histogram;

    public ThresholdBinarizer(LuminanceData luminanceSource) {
        super(luminanceSource, 4);
        this.buffer = EMPTY_BYTES;
        this.histogram = new int[32];
    }

    /**
     * The tallest bucket is the first peak. The second peak maximizes count times squared distance
     * from the first, so a smaller bucket far away beats a tall neighbour. Peaks within numBuckets
     * / 16 buckets (2 for 32) mean too little contrast, and NotFoundException is thrown.
     */
    public static int estimateBlackPoint(int[] buckets) {
        try {
            int numBuckets = buckets.length;
            int x = 0;
            int firstPeakSize = 0;
            int maxBucketCount = 0;
            int firstPeak = 0;
            for (int bucket = 0; bucket < numBuckets; bucket++) {
                int count = buckets[bucket];
                if (count > firstPeakSize) {
                    firstPeak = bucket;
                    firstPeakSize = count;
                }
                if (count > maxBucketCount) {
                    maxBucketCount = count;
                }
            }
            int secondPeak = 0;
            int secondPeakScore = 0;
            for (; x < numBuckets; x++) {
                int distanceToBiggest = x - firstPeak;
                // Favour buckets far from the first peak
                int score = buckets[x] * distanceToBiggest * distanceToBiggest;
                if (score > secondPeakScore) {
                    secondPeak = x;
                    secondPeakScore = score;
                }
            }
            if (firstPeak <= secondPeak) {
                int temp = firstPeak;
                firstPeak = secondPeak;
                secondPeak = temp;
            }
            if (firstPeak - secondPeak <= numBuckets / 16) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Looks strictly between the peaks for the valley that maximizes emptiness
            // (maxBucketCount minus count) times distance from the brighter peak times squared
            // distance from the darker one. This places the pick nearer the brighter peak.
            int candidate = firstPeak - 1;
            int bestValleyScore = -1;
            int bestValley = candidate;
            for (; candidate > secondPeak; candidate--) {
                int fromSecond = candidate - secondPeak;
                int score = (maxBucketCount - buckets[candidate]) * ((firstPeak - candidate) * (fromSecond * fromSecond));
                if (score > bestValleyScore) {
                    bestValley = candidate;
                    bestValleyScore = score;
                }
            }
            // Turns the bucket back into a luminance value: bucket 15 gives 120.
            return bestValley << 3;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final ThresholdBinarizer createKeyManager(LuminanceData source) {
        return new ThresholdBinarizer(source);
    }

    @Override
    public final BitRow replaceKey(int row, BitRow matrix) {
        // The given BitRow is reused and zeroed when it has at least width bits; otherwise a new
        // one is allocated. The byte buffer only ever grows.
        LuminanceData source = (LuminanceData) this.data;
        int width = source.width;
        if (matrix != null && matrix.size >= width) {
            int length = matrix.bits.length;
            for (int i = 0; i < length; i++) {
                matrix.bits[i] = 0;
            }
        } else {
            matrix = new BitRow(width);
        }

        if (this.buffer.length < width) {
            this.buffer = new byte[width];
        }

        int[] histogram = this.histogram;
        for (int i = 0; i < 32; i++) {
            histogram[i] = 0;
        }

        byte[] luminances = source.getRow(row, this.buffer);
        for (int x = 0; x < width; x++) {
            histogram[(luminances[x] & 0xff) >> 3]++;
        }

        int blackPoint = estimateBlackPoint(histogram);
        // Rows under 3 pixels are too short for the three-pixel filter and are thresholded
        // directly.
        if (width < 3) {
            for (int x = 0; x < width; x++) {
                if ((luminances[x] & 0xff) < blackPoint) {
                    matrix.setBit(x);
                }
            }
        } else {
            int left = luminances[0] & 0xff;
            int center = luminances[1] & 0xff;
            int x = 1;
            while (x < width - 1) {
                int next = x + 1;
                int right = luminances[next] & 0xff;
                // Simple sharpening filter before thresholding
                if (((center << 2) - left - right) / 2 < blackPoint) {
                    matrix.setBit(x);
                }
                left = center;
                x = next;
                center = right;
            }
        }

        return matrix;
    }

    @Override
    public final BitGrid getKeyFormats() {
        // After the first call the cached grid is returned, so the source is read once per
        // instance.
        BitGrid existing = this.matrix;
        if (existing != null) {
            return existing;
        }

        LuminanceData source = (LuminanceData) this.data;
        int width = source.width;
        int height;
        BitGrid newMatrix;
        // At 40 or more pixels each way there are at least 5 blocks per axis, which the 5x5
        // averaging below needs.
        if (width >= 40 && (height = source.height) >= 40) {
            byte[] luminances = source.getMatrix();
            // Block counts round up: width 45 gives 5 + 1 = 6 blocks. The last block's offset is
            // clamped to width - 8 = 37, so it overlaps the one before.
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
                ++subWidth;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                ++subHeight;
            }
            int maxYOffset = height - 8;
            int maxXOffset = width - 8;

            int[][] blackPoints = new int[subHeight][subWidth];

            // Compute a black point for each 8x8 block
            for (int y = 0; y < subHeight; y++) {
                int yOffset = y << 3;
                if (yOffset > maxYOffset) {
                    yOffset = maxYOffset;
                }
                for (int x = 0; x < subWidth; x++) {
                    int xOffset = x << 3;
                    if (xOffset > maxXOffset) {
                        xOffset = maxXOffset;
                    }
                    int offset = yOffset * width + xOffset;
                    int sum = 0;
                    int min = 255;
                    int max = 0;
                    for (int yy = 0; yy < 8; yy++) {
                        for (int xx = 0; xx < 8; xx++) {
                            int pixel = luminances[offset + xx] & 0xff;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                        }
                        // Once the range passes 24 it can only grow, so the remaining rows are
                        // just summed. The loop leaves yy at 8, which ends the outer loop.
                        if (max - min > 24) {
                            // Enough contrast: finish the sum without tracking min and max
                            while (true) {
                                yy++;
                                offset += width;
                                if (yy >= 8) {
                                    break;
                                }
                                for (int xx = 0; xx < 8; xx++) {
                                    sum += luminances[offset + xx] & 0xff;
                                }
                            }
                        }
                        offset += width;
                    }
                    int average = sum >> 6;
                    // A block with a range of 24 or less gets half its minimum as its threshold.
                    // Where left, upper and upper-left blocks exist, their weighted mean (left
                    // counted twice, divided by 4) replaces that value when the block's minimum
                    // lies below it.
                    if (max - min <= 24) {
                        average = min / 2;
                        if (y > 0 && x > 0) {
                            int[] previousRow = blackPoints[y - 1];
                            int above = previousRow[x];
                            int[] currentRow = blackPoints[y];
                            int left = x - 1;
                            int averageNeighborBlackPoint = (currentRow[left] * 2 + above + previousRow[left]) / 4;
                            if (min < averageNeighborBlackPoint) {
                                average = averageNeighborBlackPoint;
                            }
                        }
                    }
                    blackPoints[y][x] = average;
                }
            }

            newMatrix = new BitGrid(width, height);

            // Threshold each block with the average of the surrounding 5x5 blocks
            for (int y = 0; y < subHeight; y++) {
                int yOffset = y << 3;
                if (yOffset > maxYOffset) {
                    yOffset = maxYOffset;
                }
                // Centres the 5x5 window on this block, clamped to rows 2 through subHeight - 3 so
                // that top - 2 and top + 2 stay in range; left below follows the same rule.
                int top = subHeight - 3;
                if (y < 2) {
                    top = 2;
                } else if (y <= top) {
                    top = y;
                }
                for (int x = 0; x < subWidth; x++) {
                    int xOffset = x << 3;
                    if (xOffset > maxXOffset) {
                        xOffset = maxXOffset;
                    }
                    int left = subWidth - 3;
                    if (x < 2) {
                        left = 2;
                    } else if (x <= left) {
                        left = x;
                    }
                    int sum = 0;
                    for (int z = -2; z <= 2; z++) {
                        int[] blackRow = blackPoints[top + z];
                        sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2] + sum;
                    }
                    // Mean of the 25 block thresholds; pixels at or below it are set.
                    int average = sum / 25;
                    int offset = yOffset * width + xOffset;
                    int yy = 0;
                    while (yy < 8) {
                        for (int xx = 0; xx < 8; xx++) {
                            if ((luminances[offset + xx] & 0xff) <= average) {
                                newMatrix.set(xOffset + xx, yOffset + yy);
                            }
                        }
                        yy++;
                        offset += width;
                    }
                }
            }
        } else {
            // Smaller images use one global threshold. Its histogram samples the middle three
            // fifths of four rows, at heights 1/5 to 4/5.
            int sourceHeight = source.height;
            newMatrix = new BitGrid(width, sourceHeight);

            if (this.buffer.length < width) {
                this.buffer = new byte[width];
            }

            int[] histogram = this.histogram;
            for (int i = 0; i < 32; i++) {
                histogram[i] = 0;
            }

            // Sample four rows from the middle of the image
            for (int y = 1; y < 5; y++) {
                byte[] row = source.getRow(sourceHeight * y / 5, this.buffer);
                int right = (width << 2) / 5;
                for (int x = width / 5; x < right; x++) {
                    histogram[(row[x] & 0xff) >> 3]++;
                }
            }

            // A low-contrast sample throws NotFoundException here, and no grid is cached.
            int blackPoint = estimateBlackPoint(histogram);

            byte[] luminances = source.getMatrix();
            for (int y = 0; y < sourceHeight; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    if ((luminances[offset + x] & 0xff) < blackPoint) {
                        newMatrix.set(x, y);
                    }
                }
            }
        }

        this.matrix = newMatrix;
        return this.matrix;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
