/*
 * Prints a calendar month as a number from 1 to 12, without zero padding.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Calendar;

public final class MonthPrinter implements ValueFormatter2 {
    public static final MonthPrinter INSTANCE = new MonthPrinter();

    @Override
    public final int estimateLength() {
        return 2;
    }

    @Override
    public final void appendTo(StringBuilder buffer, Calendar value) {
        // Calendar.MONTH is zero-based, so January (0) prints as 1.
        appendTo(buffer, value.get(Calendar.MONTH) + 1);
    }

    @Override
    public final void appendTo(Appendable buffer, int value) {
        try {
            // Single digits are written as one char, so 3 prints as "3"; 10 to 12 fit within the
            // estimated length of 2.
            if (value < 10) {
                buffer.append((char) ('0' + value));
            } else {
                NumberPrinter.appendNumber(buffer, value);
            }
        } catch (Throwable $ex) {
            // Rethrows any Throwable, including an IOException from the Appendable, unchanged and
            // without declaring or wrapping it.
            throw rethrow($ex);
        }
    }

    /**
     * The cast to T is erased, so the original exception is thrown as is while the caller sees an
     * unchecked signature.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable $ex) throws T {
        throw (T) $ex;
    }
}
