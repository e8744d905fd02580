/*
 * Writes one key/value entry of an object through a shared JsonPrinter, so it can be passed as a
 * BiConsumer to iterate over map entries. Each call adds a comma and a newline as needed, then
 * indentation, the escaped key and the value.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.io.StringWriter;
import java.util.function.BiConsumer;

public final class JsonPairConsumer implements BiConsumer {

    public final JsonPrinter printer;

    public JsonPairConsumer(JsonPrinter printer) {
        this.printer = printer;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        JsonPrinter printer = this.printer;
        ValuePair pair = new ValuePair((String) obj, obj2);
        String key = (String) pair.first;
        Object value = pair.second;
        // Both Java null and NullValue count as null; such entries are skipped entirely when the
        // printer's omitNulls option is set.
        boolean isNull = value == null || (value instanceof NullValue);
        if (!isNull || !printer.options.omitNulls) {
            // The comma goes before this entry only when an earlier entry was written; this method
            // reads hasPrevious but does not set it.
            if (printer.hasPrevious) {
                printer.writeChar(',');
            }
            int depth = printer.depth;
            // At depth 0 no newline comes before the entry; the indent width is depth plus the
            // printer's base indent, for example depth 2 with base 1 gives 3.
            if (depth > 0) {
                printer.writeChar('\n');
            }
            printer.writeIndent(depth + printer.baseIndent);
            StringWriter writer = new StringWriter();
            String quotedKey = "";
            try {
                TextUtil.writeEscaped(key, writer);
                quotedKey = writer.toString();
            } catch (IOException e) {
                // on failure the key is written as an empty string
            }
            printer.writeRaw(quotedKey);
            printer.writeValue(value);
        }
    }
}
