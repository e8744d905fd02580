/*
 * Static helpers that turn java.time values into text and into Instants. formatTemporal formats a
 * value, falling back to ISO_LOCAL_DATE_TIME. When the formatter rejects a type that lacks needed
 * fields, it widens the value and formats it again. toInstantOf converts each known java.time type
 * directly, filling a missing zone with the system default and a missing date with today. For any
 * other accessor it reads single fields through getFieldValue and rebuilds a LocalDateTime.
 */
package com.free.vpn.proxy.hotspot;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.UnsupportedTemporalTypeException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public abstract class DateTimeFormatUtil extends AccountMapper {

    /**
     * Returns null for null input; otherwise the chosen formatter is applied once, with one
     * widened retry on failure.
     */
    public static String formatTemporal(TemporalAccessor temporal) {
        String formatted = null;
        if (temporal == null) {
            return null;
        }
        ConcurrentHashMap formatters = CustomFormats.formatters;
        Object formatKey = null;
        if (formatKey != null && formatters.containsKey(formatKey)) {
            DateTime dateTime = new DateTime(toInstantOf(temporal).toEpochMilli());
            if (formatters != null) {
                Function function = (Function) formatters.get(formatKey);
                if (function != null) {
                    formatted = (String) FunctionUtil.apply(dateTime, function);
                }
            }
            return formatted;
        }
        DateTimeFormatter dateTimeFormatter = null;
        boolean isBlank = AccountMapper.isBlank(null);
        if (!isBlank) {
            dateTimeFormatter = DateTimeFormatter.ofPattern(null);
        }
        // With ISO_LOCAL_DATE_TIME, a LocalDate, a LocalTime or an Instant lacks required fields
        // and reaches the catch below.
        if (dateTimeFormatter == null) {
            dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
        }

        String result;
        try {
            result = dateTimeFormatter.format(temporal);
        } catch (UnsupportedTemporalTypeException e) {
            // A LocalDate has no time of day, so it is formatted at midnight. A LocalTime has no
            // date, so it gets today's date. An Instant has no calendar fields, so it is placed in
            // the system default zone. Any other failure is rethrown unchanged.
            if (temporal instanceof LocalDate && e.getMessage().contains("HourOfDay")) {
                result = dateTimeFormatter.format(((LocalDate) temporal).atStartOfDay());
            } else if (temporal instanceof LocalTime && e.getMessage().contains("YearOfEra")) {
                result = dateTimeFormatter.format(((LocalTime) temporal).atDate(LocalDate.now()));
            } else if (temporal instanceof Instant) {
                result = dateTimeFormatter.format(((Instant) temporal).atZone(ZoneId.systemDefault()));
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Unsupported fields give their smallest legal value: a missing DAY_OF_MONTH reads as 1 and a
     * missing HOUR_OF_DAY as 0.
     */
    public static int getFieldValue(TemporalAccessor temporalAccessor, ChronoField field) {
        return temporalAccessor.isSupported(field) ? temporalAccessor.get(field) : (int) field.range().getMinimum();
    }

    /**
     * Returns null for null input. A LocalDate becomes the start of its day in the system zone. A
     * LocalTime or OffsetTime gets today's date.
     */
    public static Instant toInstantOf(TemporalAccessor t) {
        Instant instant = null;
        if (t == null) {
            return null;
        }
        if (t instanceof Instant) {
            instant = (Instant) t;
        } else if (t instanceof LocalDateTime) {
            instant = ((LocalDateTime) t).atZone(ZoneId.systemDefault()).toInstant();
        } else if (t instanceof ZonedDateTime) {
            instant = ((ZonedDateTime) t).toInstant();
        } else if (t instanceof OffsetDateTime) {
            instant = ((OffsetDateTime) t).toInstant();
        } else if (t instanceof LocalDate) {
            instant = ((LocalDate) t).atStartOfDay(ZoneId.systemDefault()).toInstant();
        } else if (t instanceof LocalTime) {
            instant = ((LocalTime) t).atDate(LocalDate.now()).atZone(ZoneId.systemDefault()).toInstant();
        } else if (t instanceof OffsetTime) {
            instant = ((OffsetTime) t).atDate(LocalDate.now()).toInstant();
        }
        if (instant != null) {
            return instant;
        }
        // Missing fields take their minimum. The rebuilt LocalDateTime hits the branch above, so
        // the recursion stops after one step.
        int year = getFieldValue(t, ChronoField.YEAR);
        int month = getFieldValue(t, ChronoField.MONTH_OF_YEAR);
        int day = getFieldValue(t, ChronoField.DAY_OF_MONTH);
        int hour = t instanceof LocalDate ? 0 : getFieldValue(t, ChronoField.HOUR_OF_DAY);
        int minute = t instanceof LocalDate ? 0 : getFieldValue(t, ChronoField.MINUTE_OF_HOUR);
        int second = t instanceof LocalDate ? 0 : getFieldValue(t, ChronoField.SECOND_OF_MINUTE);
        int nanosecond = t instanceof LocalDate ? 0 : getFieldValue(t, ChronoField.NANO_OF_SECOND);
        return toInstantOf(LocalDateTime.of(year, month, day, hour, minute, second, nanosecond));
    }

}
