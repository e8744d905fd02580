/*
 * Serves two roles through one mode and one mutable count, frameBase. As a stack-trace filter it
 * either keeps a fixed number of head and tail frames (mode 2) or collapses repeated runs of
 * frames, using frameBase as the size or the repeat cap. As a gradient parser it reads a flat list
 * of numbers, turns each group of four into a color stop, reads any leftover numbers as opacity
 * stops, merges both stop lists by position and emits one ARGB color per merged position.
 * parseGradient may overwrite frameBase, so the value it settles on carries over to later calls on
 * the same instance.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class GradientColorMapper implements StackTraceFilter, JsonValueParser {
    /**
     * Selects the trimStackTrace strategy: 2 keeps head and tail frames, and any other value
     * collapses repeated runs.
     */
    public final int mode;
    /**
     * Frame limit or repeat cap when trimming; in parseGradient it is the number of color stops,
     * where -1 means infer it from the data.
     */
    public int frameBase;

    public GradientColorMapper(int limit, int i) {
        this.mode = i;
        this.frameBase = limit;
    }

    // Collapses repeated runs of frames, keeping at most frameBase consecutive copies of a run.
    private StackTraceElement[] removeRepeatedFrames(StackTraceElement[] stackTraceElements) {
        int maxRepeats = this.frameBase;
        // Maps each frame to the index where it was last seen; a run becomes a candidate repeat
        // when its first frame appears again.
        HashMap<StackTraceElement, Integer> hashMap = new HashMap<>();
        StackTraceElement[] buffer = new StackTraceElement[stackTraceElements.length];
        int size = 0;
        // Counts the copies of the current run already kept, and resets to 1 whenever a
        // non-repeating frame is copied.
        int repeats = 1;
        for (int i2 = 0; i2 < stackTraceElements.length; i2++) {
            int current = i2;
            StackTraceElement ste = stackTraceElements[i2];
            Integer startOfFirst = hashMap.get(ste);
            boolean repeated = false;
            if (startOfFirst != null) {
                int length = i2 - startOfFirst;
                // A repeat needs the whole candidate run to fit before the end of the array;
                // otherwise the frame is copied as a single frame.
                if (i2 + length <= stackTraceElements.length) {
                    repeated = true;
                    for (int j = 0; j < length; j++) {
                        if (!stackTraceElements[startOfFirst + j].equals(stackTraceElements[i2 + j])) {
                            repeated = false;
                            break;
                        }
                    }
                }
            }
            // Example with frames A B A B A B and frameBase 2: at index 2, A was last seen at 0,
            // so the run A B is compared with indices 2..3, matches and is kept (repeats becomes
            // 2); at index 4 the run matches again but is skipped, giving A B A B.
            if (repeated) {
                int length = i2 - startOfFirst;
                if (repeats < maxRepeats) {
                    System.arraycopy(stackTraceElements, i2, buffer, size, length);
                    size += length;
                    repeats++;
                }
                // Skips the whole run whether or not it was kept; the loop increment supplies the
                // last step.
                i2 += length - 1;
            } else {
                buffer[size] = stackTraceElements[i2];
                size++;
                repeats = 1;
            }
            // Records the index the frame was read at, saved in current because i2 may already
            // have moved past the run.
            hashMap.put(ste, current);
        }
        StackTraceElement[] content = new StackTraceElement[size];
        System.arraycopy(buffer, 0, content, 0, size);
        // Returns the input array itself when nothing was dropped.
        return size < stackTraceElements.length ? content : stackTraceElements;
    }

    @Override
    public final Object parseGradient(JsonTokenReader rawPoints, float progress) throws JsonReadException {
        boolean hasBehavior = true;
        ArrayList<Float> colorStopData = new ArrayList<>();
        // Only when peekToken returns 1 are the values wrapped in beginArray and endArray;
        // otherwise numbers are read from the current position.
        if (rawPoints.peekToken() != 1) {
            hasBehavior = false;
        }
        if (hasBehavior) {
            rawPoints.beginArray();
        }
        while (rawPoints.hasNext()) {
            colorStopData.add((float) rawPoints.nextDouble());
        }
        // A single four-value stop starting at 1.0 becomes two identical stops at 0 and 1. For
        // example, [1, .2, .4, .6] turns into [0, .2, .4, .6, 1, .2, .4, .6], and frameBase is
        // forced to 2.
        if (colorStopData.size() == 4 && colorStopData.get(0).floatValue() == 1.0f) {
            colorStopData.set(0, 0.0f);
            colorStopData.add(1.0f);
            colorStopData.add(colorStopData.get(1));
            colorStopData.add(colorStopData.get(2));
            colorStopData.add(colorStopData.get(3));
            frameBase = 2;
        }
        if (hasBehavior) {
            rawPoints.endArray();
        }
        // With -1, every value is taken as part of a color stop, so 12 values give 3 stops; the
        // result stays in frameBase for later calls.
        if (frameBase == -1) {
            frameBase = colorStopData.size() / 4;
        }
        int count = frameBase;
        float[] positions = new float[count];
        int[] colors = new int[count];
        int red = 0;
        int green = 0;
        // colorStopData must hold at least count * 4 values, or get throws
        // IndexOutOfBoundsException.
        int colorDataSize = count * 4;
        // Each color stop is four values: position, red, green, blue.
        for (int i2 = 0; i2 < colorDataSize; i2++) {
            int stopIndex = i2 / 4;
            double value = colorStopData.get(i2).floatValue();
            int component = i2 % 4;
            if (component == 0) {
                // Keeps positions strictly rising so the binary searches below work: a position of
                // 0.5 after a previous 0.5 is stored as 0.51.
                if (stopIndex > 0 && positions[stopIndex - 1] >= (float) value) {
                    positions[stopIndex] = (float) value + 0.01f;
                } else {
                    positions[stopIndex] = (float) value;
                }
            } else if (component == 1) {
                // Red and green are held until the blue value of the same stop arrives. Channels
                // are fractions scaled to 0..255 and truncated, so 0.5 becomes 127.
                red = (int) (value * 255.0d);
            } else if (component == 2) {
                green = (int) (value * 255.0d);
            } else if (component == 3) {
                colors[stopIndex] = Color.argb(255, red, green, (int) (value * 255.0d));
            }
        }
        GradientData gradientColor = new GradientData(positions, colors);
        // No leftover values means no opacity stops, so the color stops are returned as parsed.
        if (colorStopData.size() <= colorDataSize) {
            return gradientColor;
        }
        // Remaining values are (position, opacity) pairs.
        int alphaStopData = (colorStopData.size() - colorDataSize) / 2;
        float[] alphaStops = new float[alphaStopData];
        float[] alphaValues = new float[alphaStopData];
        int j = 0;
        // colorDataSize is a multiple of four, so the leftover values start on an even index; even
        // indices are positions and odd ones are opacities.
        for (int i4 = colorDataSize; i4 < colorStopData.size(); i4++) {
            if (i4 % 2 == 0) {
                alphaStops[j] = colorStopData.get(i4).floatValue();
            } else {
                alphaValues[j] = colorStopData.get(i4).floatValue();
                j++;
            }
        }
        float[] mergedPositions = gradientColor.positions;
        // With no color stops, the opacity positions alone are used.
        if (mergedPositions.length == 0) {
            mergedPositions = alphaStops;
        } else if (alphaStopData != 0) {
            float[] positions3 = new float[mergedPositions.length + alphaStopData];
            int i5 = 0;
            int i6 = 0;
            int duplicates = 0;
            // Merges the two sorted position lists. An equal pair is written once and counted in
            // duplicates, and slots left over at the end hold NaN. Example: colors at 0, 0.5, 1
            // and opacities at 0, 0.3 give 0, 0.3, 0.5, 1, NaN, which is trimmed below to four
            // entries.
            for (int i7 = 0; i7 < positions3.length; i7++) {
                float stopA = Float.NaN;
                float stopC = i5 < mergedPositions.length ? mergedPositions[i5] : Float.NaN;
                if (i6 < alphaStopData) {
                    stopA = alphaStops[i6];
                }
                // NaN fails every comparison, so an exhausted list always loses to the other one.
                if (!Float.isNaN(stopA) && !(stopC < stopA)) {
                    if (!Float.isNaN(stopC) && !(stopA < stopC)) {
                        positions3[i7] = stopC;
                        i5++;
                        i6++;
                        duplicates++;
                    } else {
                        positions3[i7] = stopA;
                        i6++;
                    }
                } else {
                    positions3[i7] = stopC;
                    i5++;
                }
            }
            if (duplicates == 0) {
                mergedPositions = positions3;
            } else {
                mergedPositions = Arrays.copyOf(positions3, positions3.length - duplicates);
            }
        }
        int[] colors2 = new int[mergedPositions.length];
        for (int i8 = 0; i8 < colors2.length; i8++) {
            float position = mergedPositions[i8];
            int binarySearch = Arrays.binarySearch(positions, position);
            int binarySearch2 = Arrays.binarySearch(alphaStops, position);
            int[] stopColors = gradientColor.colors;
            // Case where the position is a color stop and is either not an opacity stop or is the
            // first one: the stop's color is kept and only its alpha is derived.
            if (binarySearch >= 0 && binarySearch2 <= 0) {
                int color = stopColors[binarySearch];
                float alpha;
                // Finds the first opacity stop at or after the position, capped at the last stop.
                // A position at or past that stop takes its opacity; otherwise the opacity comes
                // from MathOps.lerpFrom with the fraction (position - position0) / (position1 -
                // position0). With a single stop, or a position at or before the first stop, the
                // first opacity is used.
                if (alphaStopData >= 2 && !(position <= alphaStops[0])) {
                    int alphaStop = 1;
                    while (alphaStop < alphaStopData && alphaStops[alphaStop] < position && alphaStop != alphaStopData - 1) {
                        alphaStop++;
                    }
                    if (alphaStop >= alphaStopData) {
                        throw new IllegalArgumentException("Unreachable code.");
                    }
                    float position1 = alphaStops[alphaStop];
                    if (position1 <= position) {
                        alpha = alphaValues[alphaStop];
                    } else {
                        float position0 = alphaStops[alphaStop - 1];
                        float startAlpha = alphaValues[alphaStop - 1];
                        float endAlpha = alphaValues[alphaStop];
                        PointF point = PathUtils.CURRENT_POINT;
                        alpha = MathOps.lerpFrom(endAlpha, startAlpha, (position - position0) / (position1 - position0), startAlpha);
                    }
                } else {
                    alpha = alphaValues[0];
                }
                colors2[i8] = Color.argb((int) (alpha * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
            } else {
                // A negative search result r becomes the insertion point -(r + 1); for example, -3
                // gives index 2, the first opacity stop after the position.
                if (binarySearch2 < 0) {
                    binarySearch2++;
                    binarySearch2 = -binarySearch2;
                }
                float alpha = alphaValues[binarySearch2];
                int argb;
                // Interpolates each channel between the two color stops around the position.
                // Example: red (255,0,0) at 0 and blue (0,0,255) at 1, at position 0.25, gives red
                // 191 and blue 63.
                if (stopColors.length >= 2 && position != positions[0]) {
                    int colorStop = 1;
                    while (colorStop < count && positions[colorStop] < position && colorStop != count - 1) {
                        colorStop++;
                    }
                    if (colorStop >= count) {
                        throw new IllegalArgumentException("Unreachable code.");
                    }
                    float p0 = positions[colorStop - 1];
                    float p1 = positions[colorStop];
                    float value2 = (position - p0) / (p1 - p0);
                    int endColor = stopColors[colorStop];
                    int startColor = stopColors[colorStop - 1];
                    int startRed = Color.red(startColor);
                    int endRed = Color.red(endColor);
                    PointF point = PathUtils.CURRENT_POINT;
                    int startGreen = Color.green(startColor);
                    int endGreen = Color.green(endColor);
                    int startBlue = Color.blue(startColor);
                    argb = Color.argb((int) (alpha * 255.0f), (int) ((endRed - startRed) * value2 + startRed),
                            (int) ((endGreen - startGreen) * value2 + startGreen),
                            (int) (value2 * (Color.blue(endColor) - startBlue) + startBlue));
                } else {
                    // With one color stop, or at the first stop's position, that stop's parsed
                    // color is used, keeping its full alpha rather than the opacity looked up
                    // above.
                    argb = stopColors[0];
                }
                colors2[i8] = argb;
            }
        }
        return new GradientData(mergedPositions, colors2);
    }

    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElements) {
        // Any mode other than 2 collapses repeated runs, with frameBase as the copy cap.
        switch (this.mode) {
            case 2: {
                // Keeps the first and last frames, dropping the middle.
                int limit = this.frameBase;
                if (stackTraceElements.length <= limit) {
                    return stackTraceElements;
                }
                StackTraceElement[] destination = new StackTraceElement[limit];
                // The odd extra frame goes to the head: a limit of 5 on 10 frames keeps frames 0-2
                // and 8-9.
                int tail = limit / 2;
                int head = limit - tail;
                System.arraycopy(stackTraceElements, 0, destination, 0, head);
                System.arraycopy(stackTraceElements, stackTraceElements.length - tail, destination, head, tail);
                return destination;
            }
            default:
                return removeRepeatedFrames(stackTraceElements);
        }
    }
}
