/*
 * Formats one Calendar field as decimal digits in one of two styles. appendTo with a Calendar
 * reads the field and hands its int to the Appendable overload, which picks a digit helper by
 * style and size; estimateLength gives a length hint for each style, 2 for style 0 and 4
 * otherwise.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Calendar;

public final class CalendarNumberField implements CalendarFieldRule {
    public final int field;
    public final int style;

    public CalendarNumberField(int field, int style) {
        this.style = style;
        this.field = field;
    }

    @Override
    public final int estimateLength() {
        switch (this.style) {
            case 0:
                return 2;
            default:
                return 4;
        }
    }

    @Override
    public final void appendTo(StringBuilder sb, Calendar calendar) {
        switch (this.style) {
            case 0:
                appendTo(sb, calendar.get(this.field));
                break;
            default:
                appendTo(sb, calendar.get(this.field));
                break;
        }
    }

    @Override
    public final void appendTo(Appendable appendable, int i) {
        try {
            switch (this.style) {
                case 0:
                    // Style 0 never takes the single-character path, so 7 also goes through
                    // appendTwoDigits.
                    if (i < 100) {
                        DigitAppender.appendTwoDigits(appendable, i);
                    } else {
                        DigitAppender.appendFullDigits(appendable, i, 2);
                    }
                    break;
                default:
                    if (i < 10) {
                        // Single digits are appended directly: 7 becomes (char)(7 + 48), which is
                        // '7'.
                        appendable.append((char) ((i + 48) - 0));
                    } else if (i < 100) {
                        DigitAppender.appendTwoDigits(appendable, i);
                    } else {
                        DigitAppender.appendFullDigits(appendable, i, 1);
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked IOException from the Appendable, leaves through
            // sneakyThrow as it is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the Appendable without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
