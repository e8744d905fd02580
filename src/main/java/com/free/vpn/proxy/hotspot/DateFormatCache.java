/*
 * Hands out one Format per pattern, time zone and locale, creating it on the first request and
 * reusing it from a concurrent map afterwards.
 */
package com.free.vpn.proxy.hotspot;

import java.text.Format;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public final class DateFormatCache {
    public final ConcurrentHashMap<FormatCacheKey, Format> formatCache = new ConcurrentHashMap<>(7);

    static {
        new ConcurrentHashMap<>(7);
    }

    public final Format getDateFormat(String pattern, Locale locale, TimeZone timeZone) {
        Format putIfAbsent;
        ViewUtils2.notBlank(pattern, "pattern must not be blank");
        // Null zone and locale are replaced by the JVM defaults before the key is built, so null
        // and the explicit default share one cache entry.
        TimeZone zone = timeZone == null ? TimeZone.getDefault() : timeZone;
        Locale loc = locale == null ? Locale.getDefault() : locale;
        FormatCacheKey key = new FormatCacheKey(pattern, zone, loc);
        ConcurrentHashMap<FormatCacheKey, Format> cache = this.formatCache;
        Format format = cache.get(key);
        // another thread may have stored a format for the same key first
        return (format != null || (putIfAbsent = cache.putIfAbsent(key, (format = new g11(pattern, loc, zone)))) == null) ? format : putIfAbsent;
    }
}
