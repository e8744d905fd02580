/*
 * Writes text to a StringBuilder and prefixes each line with the current indentation string. The
 * prefix is written lazily, on the first write after newLine, so blank lines and a trailing
 * newline get no indentation.
 */
package com.free.vpn.proxy.hotspot;

public final class IndentingWriter {

    public final StringBuilder indentation = new StringBuilder();

    public boolean atLineStart = false;

    public final Appendable output;

    public IndentingWriter(StringBuilder output) {
        this.output = output;
    }

    public final void write(String text) {
        try {
            if (this.atLineStart) {
                this.atLineStart = false;
                this.output.append(this.indentation);
            }

            this.output.append(text);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void newLine() {
        try {
            this.output.append("\n");
            this.atLineStart = true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Removes two characters, the indent unit. Throws when the indentation is already empty.
     */
    public final void outdent() {
        int length = this.indentation.length();
        if (length == 0) {
            throw new IllegalArgumentException(" Outdent() without matching Indent().");
        } else {
            this.indentation.setLength(length - 2);
        }
    }

    /**
     * Throws the caught exception unchanged, while letting callers skip declaring Appendable's
     * checked IOException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
