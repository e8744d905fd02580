/*
 * Serves two unrelated roles through two identical singleton instances. As a ResponseConverter it
 * reads a whole response body as text and turns it into a Boolean. As a StackTraceFilter it reads
 * a pair of numbers from a JSON reader and returns them as a ScaleValue, scaled by a factor.
 */
package com.free.vpn.proxy.hotspot;

import okhttp3.ResponseBody;

public final class BooleanConverter implements ResponseConverter, StackTraceFilter {
    public static final BooleanConverter booleanConverter = new BooleanConverter();
    public static final BooleanConverter booleanParser = new BooleanConverter();

    @Override // com.free.vpn.proxy.hotspot.ResponseConverter
    public Object convert(Object value) {
        try {
            // Boolean.valueOf yields true only for the text true in any letter case, so any other
            // body, including an empty one, gives false.
            return Boolean.valueOf(((ResponseBody) value).string());
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the method
            // compile without a return value.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.free.vpn.proxy.hotspot.StackTraceFilter
    public Object parse(JsonStreamReader reader, float scale) throws JsonReadException {
        boolean isArray = false;
        // When peek returns 1 the two numbers are read inside an array opened with beginArray;
        // otherwise they are read directly.
        if (reader.peek() == 1) {
            isArray = true;
        }
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Any values after the first two are skipped so the array can be closed cleanly.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // Both numbers are taken as percentages of scale, so x = 50 with scale = 2 gives 1.0.
        return new ScaleValue((x / 100.0f) * scale, (y / 100.0f) * scale);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
