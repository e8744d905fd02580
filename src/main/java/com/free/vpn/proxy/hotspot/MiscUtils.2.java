/*
 * Static helpers with no shared mutable state. They map error correction level codes 1 to 4 to
 * names, two-bit encodings and flags, and give names for JSON token and layer type codes. They
 * also build strings by concatenation, compute hash-combining steps and shortcuts for Compose
 * paths and offsets, and wrap values read from a HandlerProvider. The lookup table is the inverse
 * of errorCorrectionBits.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.fragment.app.Fragment;

import java.io.StringWriter;
import java.util.Date;
import java.util.List;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.FlowKt;

public abstract class MiscUtils {

    // Error correction levels (1 = L, 2 = M, 3 = Q, 4 = H) indexed by their two-bit encoding
    public static final int[] ERROR_CORRECTION_FOR_BITS = {2, 1, 4, 3};

    /**
     * Returns normally only for null; any non-null value throws ClassCastException.
     */
    public static void checkNullCast(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Appends the four strings in argument order with no separators.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * One step of a running hash: the Dp hash of level is added to mul and the sum is multiplied
     * by prime. For example, a hash of 10 with mul 5 and prime 31 gives 465. Overflow wraps
     * silently.
     */
    public static int dpHashStep(float level, int mul, int prime) {
        return (Dp.hashCode_impl(level) + mul) * prime;
    }

    /**
     * Codes outside 1 to 4 reach throw null, which throws NullPointerException.
     */
    public static String errorCorrectionName(int level) {
        switch (level) {
            case 1:
                return "L";
            case 2:
                return "M";
            case 3:
                return "Q";
            case 4:
                return "H";
            default:
                throw null;
        }
    }

    /**
     * Unlike the level helpers, an unknown code returns the text "null" instead of throwing; 0 and
     * 11 both give "null".
     */
    public static String jsonTokenName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 7 map to names, and any other code returns the text "null".
     */
    public static String layerTypeName(int level) {
        switch (level) {
            case 1:
                return "PRE_COMP";
            case 2:
                return "SOLID";
            case 3:
                return "IMAGE";
            case 4:
                return "NULL";
            case 5:
                return "SHAPE";
            case 6:
                return "TEXT";
            case 7:
                return "UNKNOWN";
            default:
                return "null";
        }
    }

    /**
     * Reverses errorCorrectionName with a case-sensitive match, so "Q" gives 3 and "q" throws
     * IllegalArgumentException. A null name throws NullPointerException with the message "Name is
     * null".
     */
    public static int errorCorrectionValueOf(String level) {
        if (level == null) {
            throw new NullPointerException("Name is null");
        }
        if (level.equals("L")) {
            return 1;
        }
        if (level.equals("M")) {
            return 2;
        }
        if (level.equals("Q")) {
            return 3;
        }
        if (!level.equals("H")) {
            throw new IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(level));
        }
        return 4;
    }

    /**
     * Null and NullValue both give null. A value that is already a WriterFilter is returned by
     * casting it to ValueWrapper. Any other value is wrapped together with the provider's handler.
     */
    public static ValueWrapper readValueWrapper(HandlerProvider serializerProvider, String id) {
        Object object = serializerProvider.opt(id);
        if (object == null || object instanceof NullValue) {
            return null;
        }
        if (object instanceof WriterFilter) {
            return (ValueWrapper) object;
        }
        return new ValueWrapper(object, serializerProvider.getHandler());
    }

    /**
     * Same lookup as readValueWrapper, but it casts to or wraps in LongBundleReader.
     */
    public static LongBundleReader readLongBundleReader(HandlerProvider serializerProvider, String id) {
        Object object = serializerProvider.opt(id);
        if (object == null || object instanceof NullValue) {
            return null;
        }
        if (object instanceof WriterFilter) {
            return (LongBundleReader) object;
        }
        return new LongBundleReader(object, serializerProvider.getHandler());
    }

    /**
     * Passes a new StringWriter, the mode and 0 to element.wrap and returns the result as text.
     * The lock is held for the whole write.
     */
    public static String writeToString(WriterFilter element, int mode) {
        StringWriter writer = new StringWriter();
        synchronized (writer.getBuffer()) {
            return element.wrap(writer, mode, 0).toString();
        }
    }

    /**
     * Two-bit encoding: L is 1, M is 0, Q is 3 and H is 2. It is the inverse of
     * ERROR_CORRECTION_FOR_BITS; for example, H (4) gives 2 and ERROR_CORRECTION_FOR_BITS[2] is 4.
     */
    public static int errorCorrectionBits(int level) {
        switch (level) {
            case 1:
                return 1;
            case 2:
                return 0;
            case 3:
                return 3;
            case 4:
                return 2;
            default:
                throw null;
        }
    }

    /**
     * True for M (2) and H (4), false for L and Q, and NullPointerException outside 1 to 4.
     */
    public static boolean isEvenLevel(int level) {
        switch (level) {
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return true;
            default:
                throw null;
        }
    }

    /**
     * True for Q (3) and H (4), false for L and M, and NullPointerException outside 1 to 4.
     */
    public static boolean isUpperLevel(int level) {
        switch (level) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Returns depth + 1 for depths 1 to 5, so 5 gives 6. Depth 6, 0 or any other value throws
     * NullPointerException.
     */
    public static int nextLevel(int depth) {
        switch (depth) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            default:
                throw null;
        }
    }

    /**
     * Moves value relative to origin, scales it, then shifts it: value 3, origin 1, scale 2 and
     * offset 5 give (3 - 1) * 2 + 5 = 9.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Works like dpHashStep but uses the raw float bits; level 0.0f has bits 0, so mul 7 and prime
     * 31 give 217.
     */
    public static int floatHashStep(float level, int mul, int prime) {
        return (Float.floatToIntBits(level) + mul) * prime;
    }

    /**
     * Replaces x and shifts only y: an offset with y 10, dy 4 and x 3 packs (3, 14).
     */
    public static long intOffsetShiftY(long offset, int dy, int x) {
        return IntOffsetKt.IntOffset(x, IntOffset.getY_impl(offset) + dy);
    }

    /**
     * StringBuilder writes the int in decimal, so "id=" and 42 give "id=42".
     */
    public static String concatInt(String label, int value) {
        return new StringBuilder(label).append(value).toString();
    }

    public static String concatIntString(String label, int value, String suffix) {
        return new StringBuilder(label).append(value).append(suffix).toString();
    }

    /**
     * "a", 1, "-", 2 gives "a1-2".
     */
    public static String concatIntStringInt(String label, int value, String separator, int value1) {
        return new StringBuilder(label).append(value).append(separator).append(value1).toString();
    }

    public static String concatLong(String label, long value) {
        return new StringBuilder(label).append(value).toString();
    }

    /**
     * The fragment is appended through its toString, and a null fragment appends "null".
     */
    public static String concatFragment(String label, Fragment fragment, String suffix) {
        return new StringBuilder(label).append(fragment).append(suffix).toString();
    }

    /**
     * Class.toString adds a "class " or "interface " prefix before the name, and null appends
     * "null".
     */
    public static String concatClass(String label, Class clazz) {
        return new StringBuilder(label).append(clazz).toString();
    }

    public static String concatString(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Null arguments become the text "null".
     */
    public static String concatStrings(String label, String d1, String m1) {
        return label + d1 + m1;
    }

    /**
     * Mutates the caller's builder, which keeps the appended text after the call returns.
     */
    public static String appendFloatAndBuild(StringBuilder builder, float label, String s) {
        builder.append(label);
        builder.append(s);
        return builder.toString();
    }

    /**
     * Appends the three strings in order to the caller's builder and returns its full contents.
     */
    public static String appendAndBuild(StringBuilder builder, String label, String s, String m1) {
        builder.append(label);
        builder.append(s);
        builder.append(m1);
        return builder.toString();
    }

    /**
     * Returns the builder instead of a String so callers can keep appending.
     */
    public static StringBuilder builderWithInt(String label, int value, String suffix) {
        return new StringBuilder(label).append(value).append(suffix);
    }

    /**
     * getClass() throws NullPointerException for a null emitter. Otherwise the emitter is not used
     * and the current time is returned.
     */
    public static Date newDate(UnusedPlaceholder2 emitter) {
        emitter.getClass();
        return new Date();
    }

    /**
     * Adds a relative reflected curve, closes the subpath, and returns the builder's full node
     * list, not only the new nodes.
     */
    public static List reflectiveCurveAndClose(PathBuilder builder, float dx1, float dy1, float dx2, float dy2) {
        builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
        builder.close();
        return builder.getNodes();
    }

    /**
     * The exception is created and returned only if FlowKt.noImpl() returns normally.
     */
    public static KotlinNothingValueException noImplException() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

    /**
     * The line goes to an absolute point, then the vertical segment is relative to that point, and
     * then the path closes.
     */
    public static void lineVerticalAndClose(PathBuilder builder, float x, float y, float dy) {
        builder.lineTo(x, y);
        builder.verticalLineToRelative(dy);
        builder.close();
    }

    /**
     * Same rule as checkNullCast for enum values: only null passes.
     */
    public static void checkNullEnumCast(Enum value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

}
