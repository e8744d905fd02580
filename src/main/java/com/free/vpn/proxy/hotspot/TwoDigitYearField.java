/*
 * Date rule that prints the calendar year as its last two digits through
 * PatternDatePrinter.appendDigits, with an estimated width of two.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Calendar;

public final class TwoDigitYearField implements ValueFormatter2 {

    public static final TwoDigitYearField INSTANCE = new TwoDigitYearField();

    @Override
    public final int estimateLength() {
        return 2;
    }

    @Override
    public final void appendTo(StringBuilder buffer, Calendar calendar) {
        // Field 1 is Calendar.YEAR; the remainder keeps only its final two digits.
        PatternDatePrinter.appendDigits(buffer, calendar.get(1) % 100);
    }

    @Override
    public final void appendTo(Appendable buffer, int value) {
        PatternDatePrinter.appendDigits(buffer, value);
    }
}
