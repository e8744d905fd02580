package com.free.vpn.proxy.hotspot;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * A {@link Converter} that will convert the response to a short.
 */
public final class ShortResponseConverter implements Converter {
    /**
     * The singleton instance
     */
    public static final ShortResponseConverter instance = new ShortResponseConverter();

    /**
     * Parses the contents of the response as a short.
     *
     * @param value the body to be converted
     * @return the short value
     * @throws NumberFormatException if the contents is not a valid
     *                               representation of a short
     */
    @Override
    public Object convert(final Object value) throws IOException {
        // Short.valueOf does not trim. Whitespace, an empty body, or a value outside -32768..32767
        // throws NumberFormatException.
        return Short.valueOf(((ResponseBody) value).string());
    }
}
