/*
 * A java.text.Format that formats Dates, Calendars and epoch-millisecond Longs through a
 * PatternDatePrinter and passes parsing to a DateSymbols parser. Both are built from the same
 * pattern, locale and time zone. Instances come from the shared DateFormatCache through
 * getInstance, or from the constructor. Formatting sets up a Calendar in the printer's zone and
 * locale, then runs each DateRule of the printer in order into a StringBuilder sized by
 * estimatedLength. Any IOException is wrapped in DateException. Equality and hashing depend only
 * on the printer.
 */
package com.free.vpn.proxy.hotspot;

import cn.hutool.core.date.DateException;

import java.io.IOException;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class FastDateFormat extends Format {

    /**
     * Shared cache behind both getInstance overloads; results are cast back to FastDateFormat.
     */
    public static final DateFormatCache cache = new DateFormatCache();

    public final PatternDatePrinter printer;
    public final DateSymbols parser;

    public static FastDateFormat getInstance(String pattern) {
        // Passes null for locale and time zone; the cache decides what to do with them.
        return (FastDateFormat) cache.getDateFormat(pattern, null, null);
    }

    public static FastDateFormat getInstance(String pattern, TimeZone timeZone) {
        return (FastDateFormat) cache.getDateFormat(pattern, null, timeZone);
    }

    public FastDateFormat(String pattern, Locale locale, TimeZone timeZone) {
        this.printer = new PatternDatePrinter(pattern, locale, timeZone);
        this.parser = new DateSymbols(pattern, timeZone, locale);
    }

    /**
     * Same rule loop as format uses for a Date, but returns the String instead of appending it to
     * a StringBuffer.
     */
    public final String formatDate(Date date) {
        PatternDatePrinter printer = this.printer;
        Calendar calendar = Calendar.getInstance(printer.timeZone, printer.locale);
        calendar.setTime(date);
        StringBuilder builder = new StringBuilder(printer.estimatedLength);
        try {
            for (DateRule rule : printer.rules) {
                rule.appendTo(builder, calendar);
            }
        } catch (IOException e) {
            throw new DateException(e);
        }
        return builder.toString();
    }

    @Override
    public final boolean equals(Object than) {
        if (!(than instanceof FastDateFormat)) {
            return false;
        } else {
            FastDateFormat fastDateFormat = (FastDateFormat) than;
            return this.printer.equals(fastDateFormat.printer);
        }
    }

    @Override
    public final StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        PatternDatePrinter printer = this.printer;
        Locale locale = printer.locale;
        TimeZone timeZone = printer.timeZone;
        String formatted;
        if (obj instanceof Date) {
            Calendar calendar = Calendar.getInstance(timeZone, locale);
            calendar.setTime((Date) obj);
            StringBuilder builder = new StringBuilder(printer.estimatedLength);
            try {
                for (DateRule rule : printer.rules) {
                    rule.appendTo(builder, calendar);
                }
            } catch (IOException e) {
                throw new DateException(e);
            }
            formatted = builder.toString();
        } else if (obj instanceof Calendar) {
            Calendar calendar = (Calendar) obj;
            StringBuilder builder = new StringBuilder(printer.estimatedLength);
            // Format in the printer's zone without touching the caller's calendar
            if (!calendar.getTimeZone().equals(timeZone)) {
                // When the zones already match, the caller's calendar is read as is, without a
                // clone.
                calendar = (Calendar) calendar.clone();
                calendar.setTimeZone(timeZone);
            }
            try {
                for (DateRule rule : printer.rules) {
                    rule.appendTo(builder, calendar);
                }
            } catch (IOException e) {
                throw new DateException(e);
            }
            formatted = builder.toString();
        } else {
            // Any other type, and null, is rejected with a message naming the class or reading
            // <null>.
            if (!(obj instanceof Long)) {
                throw new IllegalArgumentException("Unknown class: "
                        .concat(obj == null ? "<null>" : obj.getClass().getName()));
            }
            Calendar calendar = Calendar.getInstance(timeZone, locale);
            // The Long is read as milliseconds since the epoch, so 0L formats the epoch instant in
            // the printer's zone.
            calendar.setTimeInMillis((Long) obj);
            StringBuilder builder = new StringBuilder(printer.estimatedLength);
            try {
                for (DateRule rule : printer.rules) {
                    rule.appendTo(builder, calendar);
                }
            } catch (IOException e) {
                throw new DateException(e);
            }
            formatted = builder.toString();
        }
        // The FieldPosition is never consulted. The text is appended to the caller's buffer, which
        // is returned.
        toAppendTo.append(formatted);
        return toAppendTo;
    }

    /**
     * Fills the caller's Calendar; the parser's boolean reports success.
     */
    public final boolean parseInto(String source, ParsePosition pos, Calendar calendar) {
        return this.parser.parseInto(source, pos, calendar);
    }

    @Override
    public final int hashCode() {
        return this.printer.hashCode();
    }

    @Override
    public final Object parseObject(String source, ParsePosition pos) {
        return this.parser.parse(source, pos);
    }

    @Override
    public final String toString() {
        PatternDatePrinter printer = this.printer;
        // Rendered as FastDateFormat[pattern,locale,zoneId].
        return String.format("FastDateFormat[%s,%s,%s]", new Object[]{printer.pattern, printer.locale, printer.timeZone.getID()});
    }
}
