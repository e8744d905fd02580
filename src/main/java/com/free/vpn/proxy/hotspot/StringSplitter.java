package com.free.vpn.proxy.hotspot;

import java.io.Serializable;

/**
 * Returns tokens one per call from nextToken and returns null once the text is exhausted.
 */
public final class StringSplitter extends LineIterator2 implements Serializable {

    /** Text to split */
    public final String text;

    /** Separator */
    public final TextDelimiter delimiter;

    /** Limites des nombres de découpage */
    public final int limit;

    /** True to ignore empty result */
    public final boolean ignoreEmpty;

    /** Token counter */
    public int tokenCount;

    /** Cursor position in the text. */
    public int cursor;

    public StringSplitter(String text, CharDelimiter delimiter, int limit, boolean ignoreEmpty) {
        Checks.requireNonNull(text, "Text must be not null!");
        this.text = text.toString();
        Checks.requireNonNull(text, "Text must be not null!");
        // Writes this text into the delimiter object, so sharing one delimiter between splitters
        // repoints the earlier one.
        delimiter.text = text;
        this.delimiter = delimiter;
        // A limit of zero or less means no limit. For example, 0 becomes Integer.MAX_VALUE.
        this.limit = (limit > 0) ? limit : Integer.MAX_VALUE;
        this.ignoreEmpty = ignoreEmpty;
    }

    public String nextToken() {
        // Test if there are some data remaining
        if ((this.tokenCount >= this.limit) || (this.cursor > this.text.length())) {
            return null;
        }

        // Last item : return remaining text
        if (this.tokenCount == (this.limit - 1)) {
            // Test if text ending by separator
            if (this.ignoreEmpty && (cursor == text.length())) {
                return null;
            }

            this.tokenCount++;
            return this.text.substring(this.cursor);
        }

        // Find next delimiter
        int delimiterIndex = this.cursor;
        CharDelimiter charDelimiter = (CharDelimiter) this.delimiter;
        Checks.requireNonNull(charDelimiter.text, "Text to find must be not null!");
        int end = charDelimiter.end;
        int length = charDelimiter.text.length();
        // A negative end counts back from the end of the text
        int searchEnd = end < 0 ? length + end + 1 : Math.min(end, length);
        // For example, end -1 on a text of length 5 gives searchEnd 5, which covers the whole
        // text.
        while (true) {
            if (delimiterIndex >= searchEnd) {
                delimiterIndex = -1;
                break;
            }
            char current = charDelimiter.text.charAt(delimiterIndex);
            char wanted = charDelimiter.delimiterChar;
            // With ignoreCase, both characters are lowercased before comparing.
            boolean matches = charDelimiter.ignoreCase
                    ? Character.toLowerCase(wanted) == Character.toLowerCase(current)
                    : wanted == current;
            if (matches) {
                break;
            }
            delimiterIndex++;
        }
        if (delimiterIndex < 0) {
            // No more delimiter, return remaining text
            if (this.cursor > this.text.length()) {
                return null;
            }
            final String token = this.text.substring(this.cursor);
            if (this.ignoreEmpty && token.isEmpty()) {
                // Ignore empty : break
                return null;
            }

            // MAX_VALUE makes the next call's cursor check return null.
            this.cursor = Integer.MAX_VALUE;
            return token;
        }

        // Find one more delimiter
        int nextCursor = delimiterIndex >= 0 ? delimiterIndex + 1 : -1;
        final String token = this.text.substring(this.cursor, delimiterIndex);
        // A trailing delimiter leaves the cursor equal to the length, so "a," later yields ""
        // unless ignoreEmpty is set.
        this.cursor = nextCursor;

        // Each run of consecutive delimiters adds one recursion level. Skipped empty tokens do not
        // count toward the limit.
        if (this.ignoreEmpty && token.isEmpty()) {
            // Ignore empty, found next
            return nextToken();
        }

        this.tokenCount++;
        return token;
    }
}
