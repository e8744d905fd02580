package com.free.vpn.proxy.hotspot;

import java.util.Calendar;

interface DateFormatField {

    /**
     * An estimate of the text appendTo adds, not an exact count.
     */
    int estimateLength();

    /**
     * Appends one of fields to the given buffer.
     *
     * @param buf      buffer to append to
     * @param calendar calendar to get field value from
     */
    void appendTo(StringBuilder buf, Calendar calendar);
}
