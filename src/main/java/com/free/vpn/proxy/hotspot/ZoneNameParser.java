/*
 * Parses time-zone text for a date parser. The constructor builds one case-insensitive regex that
 * matches numeric offsets, GMT offsets and every zone name the locale knows. Names are stored
 * lower-cased in the locale and mapped both to a zone entry, which records whether the name is a
 * daylight one, and to the TimeZone itself. parse turns a matched string into calendar settings.
 */
package com.free.vpn.proxy.hotspot;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.regex.Pattern;

public final class ZoneNameParser extends RegexFieldStrategy {
    public final HashMap zoneMap = new HashMap();
    private final HashMap zoneByName = new HashMap();
    public final Locale locale;

    public ZoneNameParser(Locale locale) {
        this.locale = locale;
        StringBuilder sb = new StringBuilder("((?iu)[+-]\\d{4}|[+-]\\d{2}:\\d{2}|GMT[+-]\\d{1,2}:\\d{2}");
        TreeSet treeSet = new TreeSet(DateSymbols.KEY_ORDER);
        for (String[] strArr : DateFormatSymbols.getInstance(locale).getZoneStrings()) {
            String str = strArr[0];
            if (!"GMT".equalsIgnoreCase(str)) {
                TimeZone timeZone = TimeZone.getTimeZone(str);
                int length = strArr.length;
                TimeZoneEntry timeZoneEntry = new TimeZoneEntry(timeZone, false);
                TimeZoneEntry timeZoneEntry2 = timeZoneEntry;
                // Each zone-string row holds the ID, then long and short standard names, then long
                // and short daylight names; index 3 switches to a daylight entry and index 5
                // switches back to the standard one.
                for (int i = 1; i < length; i++) {
                    if (i != 3) {
                        if (i == 5) {
                            timeZoneEntry2 = timeZoneEntry;
                        }
                    } else {
                        timeZoneEntry2 = new TimeZoneEntry(timeZone, true);
                    }
                    Object obj = strArr[i];
                    if (obj != null) {
                        String lowerCase = ((String) obj).toLowerCase(locale);
                        // TreeSet.add rejects a name already seen, so the first zone to claim a
                        // shared name keeps it in both maps.
                        if (treeSet.add(lowerCase)) {
                            this.zoneMap.put(lowerCase, timeZoneEntry2);
                            this.zoneByName.put(lowerCase, timeZone);
                        }
                    }
                }
            }
        }
        Iterator it = treeSet.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            // Names join the regex as further alternatives, in KEY_ORDER.
            sb.append('|');
            DateSymbols.appendEscaped(sb, str2);
        }
        sb.append(")");
        pattern = Pattern.compile(sb.toString());
    }

    @Override
    public final void parse(DateSymbols dateSymbols, Calendar calendar, String str) {
        String str2;
        // For example, +0130 becomes GMT+0130 for TimeZone.getTimeZone, and gmt+1:00 is
        // upper-cased to GMT+1:00 in the last branch.
        if (str.charAt(0) == '+' || str.charAt(0) == '-') {
            str2 = "GMT".concat(str);
        } else if (!str.regionMatches(true, 0, "GMT", 0, 3)) {
            // Calendar field 16 is DST_OFFSET and 15 is ZONE_OFFSET. The DST part comes from the
            // matched name, the raw part from the matched zone.
            calendar.set(16, ((TimeZoneEntry) this.zoneMap.get(str.toLowerCase(this.locale))).dstOffset);
            calendar.set(15, ((TimeZone) this.zoneByName.get(str.toLowerCase(this.locale))).getRawOffset());
            return;
        } else {
            str2 = str.toUpperCase();
        }
        calendar.setTimeZone(TimeZone.getTimeZone(str2));
    }
}
