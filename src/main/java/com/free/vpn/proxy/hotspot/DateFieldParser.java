/*
 * Abstract contract: parse reads text at a ParsePosition into a Calendar and returns a boolean,
 * and isLenient reports a flag.
 */
package com.free.vpn.proxy.hotspot;

import java.text.ParsePosition;
import java.util.Calendar;

public abstract class DateFieldParser {
    public abstract boolean parse(DateSymbols symbols, Calendar e, String text, ParsePosition parsePosition, int checkFeatureAvailability);

    public abstract boolean isLenient();
}
