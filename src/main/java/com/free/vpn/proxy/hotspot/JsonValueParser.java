/*
 * Reads small JSON values from a JsonReader: a colour as an array of 0 to 1 fractions, a point as
 * an array, an {x, y} object or two bare numbers, a list of nested point arrays, and a float that
 * may sit inside an array. Each reader consumes its own value and skips extra trailing elements,
 * so the caller can go on reading the stream. Point coordinates are multiplied by the caller's
 * scale.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class JsonValueParser {
    public static final ImmutableList POINT_NAMES = ImmutableList.of("x", "y");

    public static int parseColor(JsonReader reader) throws JsonParseException {
        reader.beginArray();
        // Each component is a fraction scaled to 0 to 255 and truncated, so 0.5 gives 127. Alpha
        // is always 255, and any elements after the third are skipped.
        int red = (int) (reader.nextDouble() * 255.0d);
        int green = (int) (reader.nextDouble() * 255.0d);
        int blue = (int) (reader.nextDouble() * 255.0d);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, red, green, blue);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws JsonParseException {
        // Turns the peeked token into a zero-based case. The branches below read 0 as an array, 2
        // as an object and 6 as a bare number.
        int token = ComposeUtils.decrementChecked(reader.peek());
        if (token == 0) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            // Skips values until the end-of-array token, so arrays longer than two numbers are
            // still closed correctly.
            while (reader.peek() != 2) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        } else if (token == 2) {
            reader.beginObject();
            // If the x or y key is missing, that coordinate stays 0. Names outside POINT_NAMES are
            // skipped together with their values.
            float x = 0.0f;
            float y = 0.0f;
            while (reader.hasNext()) {
                int nameIndex = reader.selectName(POINT_NAMES);
                if (nameIndex == 0) {
                    x = parseFloat(reader);
                } else if (nameIndex != 1) {
                    reader.skipName();
                    reader.skipValue();
                } else {
                    y = parseFloat(reader);
                }
            }
            reader.endObject();
            return new PointF(x * scale, y * scale);
        } else if (token == 6) {
            // Bare numbers mean the caller has already opened the enclosing array. Both numbers
            // are read directly, and the rest of that array is skipped but not closed, because the
            // caller closes it.
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return new PointF(x * scale, y * scale);
        } else {
            throw new IllegalArgumentException("Unknown point starts with ".concat(MiscUtils.jsonTokenName(reader.peek())));
        }
    }

    public static ArrayList parsePoints(JsonReader reader, float scale) throws JsonParseException {
        ArrayList arrayList = new ArrayList();
        reader.beginArray();
        // Each inner array is opened here, so parsePoint sees a number and takes the bare-number
        // branch. For example, [[1,2],[3,4]] with scale 2 gives (2,4) and (6,8). The loop stops at
        // the first token that does not begin an array.
        while (reader.peek() == 1) {
            reader.beginArray();
            arrayList.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return arrayList;
    }

    public static float parseFloat(JsonReader reader) throws JsonParseException {
        int peeked = reader.peek();
        int token = ComposeUtils.decrementChecked(peeked);
        // Accepts either a plain number or an array whose first element is the value. For example,
        // [3.5, 9] gives 3.5 and the 9 is skipped. Any other token throws IllegalArgumentException
        // naming that token.
        if (token != 0) {
            if (token == 6) {
                return (float) reader.nextDouble();
            }
            throw new IllegalArgumentException("Unknown value for token of type ".concat(MiscUtils.jsonTokenName(peeked)));
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
