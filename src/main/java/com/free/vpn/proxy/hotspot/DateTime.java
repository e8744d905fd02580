/*
 * A Date subclass that carries a time zone for formatting and a mutability flag that guards
 * setTime. Every constructor funnels into the (long, TimeZone) one, which stores the zone and
 * falls back to the default zone when it is null. The Calendar constructor then overwrites
 * timeBase with the calendar's first day of week.
 */
package com.free.vpn.proxy.hotspot;

import cn.hutool.core.date.DateException;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateTime extends Date {
    public final boolean mutable;
    public int timeBase;
    public final TimeZone timeZone;

    public DateTime(long date) {
        this(date, TimeZone.getDefault());
    }

    @Override
    public final void setTime(long time) {
        if (this.mutable) {
            super.setTime(time);
            return;
        }
        throw new DateException("This is not a mutable object !");
    }

    @Override
    public final String toString() {
        TimeZone timeZone = this.timeZone;
        // Formats with the pattern yyyy-MM-dd HH:mm:ss in the stored zone; the shared
        // NORM_DATETIME_FORMAT is used only when no zone is held.
        if (timeZone != null) {
            return DateFormats.forPattern("yyyy-MM-dd HH:mm:ss", timeZone).format(this);
        }
        return DatePatterns.NORM_DATETIME_FORMAT.format(this);
    }

    public DateTime(long date, TimeZone timeZone) {
        super(date);
        this.mutable = true;
        // timeBase starts at 2 here; only the Calendar constructor replaces it.
        this.timeBase = 2;
        this.timeZone = (TimeZone) BooleanUtils.defaultIfNull(timeZone, TimeZone.getDefault());
    }

    public DateTime(Calendar calendar) {
        this(calendar.getTime(), calendar.getTimeZone());
        int num;
        // First-day values 1 through 7 are copied unchanged and any other value becomes 0. For
        // example, a calendar starting on Monday (Calendar.MONDAY, 2) gives timeBase 2.
        switch (calendar.getFirstDayOfWeek()) {
            case 1:
                num = 1;
                break;
            case 2:
                num = 2;
                break;
            case 3:
                num = 3;
                break;
            case 4:
                num = 4;
                break;
            case 5:
                num = 5;
                break;
            case 6:
                num = 6;
                break;
            case 7:
                num = 7;
                break;
            default:
                num = 0;
                break;
        }
        this.timeBase = num;
    }

    public DateTime(Date date) {
        // A DateTime argument keeps its own zone; a plain Date gets the default zone.
        this(date, date instanceof DateTime ? ((DateTime) date).timeZone : TimeZone.getDefault());
    }

    public DateTime(Date date, TimeZone timeZone) {
        // A null date is replaced by the current time.
        this(((Date) BooleanUtils.defaultIfNull(date, new Date())).getTime(), timeZone);
    }
}
