/*
 * Date-format field that writes a time zone display name in a fixed style and locale. The names
 * precomputed in the constructor serve only to estimate length, as the longer of the standard and
 * daylight forms. appendTo looks up the name again from the calendar's own zone.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeZoneNameFormatter implements DateFormatField {
    public final Locale locale;
    public final int style;
    public final String standardName;
    public final String daylightName;

    public TimeZoneNameFormatter(TimeZone timeZone, Locale locale, int style) {
        this.locale = locale;
        this.style = style;
        this.standardName = DatePrinter.getTimeZoneDisplay(timeZone, false, style, locale);
        this.daylightName = DatePrinter.getTimeZoneDisplay(timeZone, true, style, locale);
    }

    @Override
    public final int estimateLength() {
        return Math.max(standardName.length(), daylightName.length());
    }

    @Override
    public final void appendTo(StringBuilder sb, Calendar calendar) {
        TimeZone tz = calendar.getTimeZone();
        // The daylight form is chosen whenever the calendar's DST_OFFSET is nonzero. For example,
        // a summer date with an offset of 3600000 ms selects it.
        boolean daylight = (calendar.get(Calendar.DST_OFFSET) != 0);
        sb.append(DatePrinter.getTimeZoneDisplay(tz, daylight, style, locale));
    }
}
