/*
 * Builds one text summary from collected error and warning history items. Callers add items to the
 * two public lists; buildSummary merges them, sorts the copy with a shared comparator, and turns
 * each item into a single line by checking its concrete type. Dates, message text and localized
 * strings come from the MessageFormatter and its Context, and lines are joined with newlines.
 * Items of types the chain does not handle produce no text and are skipped.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MessageListFormatter {
   public final MessageFormatter formatter;
   /**
    * Filled directly by callers; buildSummary copies the lists and never changes them.
    */
   public final ArrayList errors = new ArrayList();
   public final ArrayList warnings = new ArrayList();
   /**
    * Static, so every formatter sorts with the same comparator instance.
    */
   public static final ProcessingEntityComparator COMPARATOR = new ProcessingEntityComparator(15);

   public MessageListFormatter(MessageFormatter formatter) {
      this.formatter = formatter;
   }

   public final String buildSummary() {
      int size = this.errors.size();
      int warningsSize = this.warnings.size();
      // Errors are added before warnings, so the sort decides the final order and the original
      // lists keep theirs.
      ArrayList messages = new ArrayList(size + warningsSize);
      messages.addAll(this.errors);
      messages.addAll(this.warnings);

      if (ContextUtils.isEmpty(messages)) {
         return "";
      } else {
         Collections.sort(messages, COMPARATOR);
         StringBuilder builder = new StringBuilder();

         for (int i = 0; i < messages.size(); ++i) {
            HistoryItem item = (HistoryItem) messages.get(i);
            // Stays empty for item types that have no text
            String digest = "";

            MessageFormatter fmt = this.formatter;
            Context context = fmt.context;

            // Labelled block lets an unhandled DatedItem subtype jump straight to the join step
            // with an empty digest.
            build: {
               if (item instanceof SystemHistoryItem) {
                  SystemHistoryItem event = (SystemHistoryItem) item;
                  if (event instanceof SimpleSystemItem) {
                     Date date = ((SimpleSystemItem) event).date;
                     String appName = context.getString(2132019304);
                     throw null;
                  } else if (event instanceof DetailedSystemItem) {
                     DetailedSystemItem obs = (DetailedSystemItem) event;
                     Date date = obs.date;
                     String appName = context.getString(2132019304);
                     // The detail label is passed as a format argument of the localized string,
                     // after the application name.
                     String errorType = context.getString(2132019309, appName, obs.detail.label);
                     digest = String.format(Locale.US, "%s %s", fmt.formatDate(date), errorType);
                  }
               } else if (item instanceof TimestampedValue) {
                  TimestampedValue tagged = (TimestampedValue) item;
                  // Checked before DatedItem, so an object matching both takes this branch.
                  if (tagged instanceof HeaderItem3) {
                     HeaderItem3 ref = (HeaderItem3) tagged;
                     if (ref instanceof TextHeaderItem) {
                        TextHeaderItem msg = (TextHeaderItem) ref;
                        digest = fmt.formatMessage(msg, msg.text);
                     } else if (ref instanceof TimestampedEventVariant) {
                        TimestampedEventVariant note = (TimestampedEventVariant) ref;
                        digest = fmt.formatMessage(note, note.subject.name);
                     } else if (ref instanceof TimestampedEvent) {
                        TimestampedEvent event = (TimestampedEvent) ref;
                        digest = fmt.formatMessage(event, event.subject.name);
                     } else if (ref instanceof DevicesResponse) {
                        DevicesResponse resp = (DevicesResponse) ref;
                        String name = resp.deviceName;
                        List devices = resp.devices;
                        List all = new ArrayList(devices.size());
                        for (Iterator it = resp.devices.iterator(); it.hasNext();) {
                           DeviceInfo device = (DeviceInfo) it.next();
                           all.add(device.name);
                        }
                        // Lists every device name after the device name, for example "Home" with
                        // devices A and B gives "Home\n\t* A\n\t* B".
                        StringBuilder sb = new StringBuilder(name);
                        Iterator it2 = all.iterator();
                        while (it2.hasNext()) {
                           String n = (String) it2.next();
                           sb.append("\n\t* ");
                           sb.append(n);
                        }
                        digest = fmt.formatMessage(resp, sb.toString());
                     }
                  } else if (tagged instanceof DatedItem) {
                     DatedItem dated = (DatedItem) tagged;
                     String extra;
                     String title;
                     if (dated instanceof NamedDateEntry) {
                        title = ((NamedDateEntry) dated).name;
                     } else if (dated instanceof ConfigSubItem) {
                        ConfigSubItem name = (ConfigSubItem) dated;
                        title = name.subject.name;
                     } else {
                        // Any DatedItem that is not one of the three named subtypes leaves the
                        // digest empty.
                        if (!(dated instanceof ConfigItem)) {
                           break build;
                        }
                        ConfigItem cfg = (ConfigItem) dated;
                        title = cfg.subject.name;
                     }
                     Date when = dated.date;
                     String appName = context.getString(2132019304);
                     Author status = dated.status;
                     Author fail = Author.FAILED;
                     // Only the FAILED status adds the localized failure word plus a space before
                     // the application name; every other status adds nothing.
                     if (status == fail) {
                        String failText = context.getString(2132019307);
                        extra = failText + " ";
                     } else {
                        extra = "";
                     }
                     // Yields "<date> <failure word> <app>: <title>" for a failed entry and
                     // "<date> <app>: <title>" otherwise.
                     digest = String.format(Locale.US, "%s %s%s: %s", fmt.formatDate(when), extra, appName, title);
                  }
               }
            }

            // Items whose digest has no text add neither a line nor a separator.
            if (StringChecks.hasText(digest)) {
               builder.append(digest);
               // The separator depends on the index, not on later output, so when the item at the
               // final index yields no text the summary ends with a newline.
               if (i < messages.size() - 1) {
                  builder.append("\n");
               }
            }
         }

         return builder.toString();
      }
   }
}
