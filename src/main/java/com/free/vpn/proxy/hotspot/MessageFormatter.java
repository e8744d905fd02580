/*
 * Builds transcript lines of the form "<date> <author>: <message>", adding " [bot]" after bot
 * authors and formatting the date with Android DateUtils.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Date;
import java.util.Locale;

public final class MessageFormatter {

    public final Context context;
    public final ContextHolder2 formatHelper;

    public MessageFormatter(Context context, ContextHolder2 contextHolder2) {
        this.context = context;
        this.formatHelper = contextHolder2;
    }

    public final String formatMessage(HeaderItem3 headerItem3, String str) {
        StringBuilder sb = new StringBuilder(headerItem3.author.name);
        if (headerItem3.author.isBot) {
            sb.append(" [bot]");
        }
        String sb2 = sb.toString();
        // Locale.US fixes the pattern formatting; e.g. a bot named Helper sending hi gives "<date>
        // Helper [bot]: hi".
        return String.format(Locale.US, "%s %s: %s", formatDate(headerItem3.timestamp), sb2, str);
    }

    public final String formatDate(Date date) {
        ContextHolder2 contextHolder2 = this.formatHelper;
        long time = date.getTime();
        // Uses the context held by formatHelper, not this.context, with a fixed set of DateUtils
        // flags.
        return DateUtils.formatDateTime(contextHolder2.context, time, 131093);
    }
}
