/*
 * Converts a response body to a Byte by reading the whole body as a string and parsing it with
 * Byte.valueOf; one shared INSTANCE serves every call.
 */
package com.free.vpn.proxy.hotspot;

import okhttp3.ResponseBody;

public final class ByteResponseConverter implements BodyConverter {
    public static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

    @Override
    public final Object convert(Object value) {
        try {
            return Byte.valueOf(((ResponseBody) value).string());
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged, including a read error or a NumberFormatException
            // for text outside -128..127 such as "200".
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
