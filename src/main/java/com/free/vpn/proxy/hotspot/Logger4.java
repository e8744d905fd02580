package com.free.vpn.proxy.hotspot;

import static android.util.Log.ASSERT;
import static android.util.Log.DEBUG;
import static android.util.Log.ERROR;
import static android.util.Log.INFO;
import static android.util.Log.VERBOSE;
import static android.util.Log.WARN;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Helper class to delegate log implementation to any specified logger implementation
 */
public abstract class Logger4 {
    /**
     * Tag for the current thread only. It is cleared by the first getTag call after it is set.
     */
    final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    /**
     * An empty message counts as null. A null message with no throwable logs nothing. A null
     * message with a throwable logs only its stack trace. Args are formatted only when some are
     * given, and a throwable's trace is appended after a newline.
     */
    public final void printLog(final int logLevel, @Nullable final Throwable t, @Nullable String message, Object... args) {
        String tag = this.getTag();
        if (!this.isLoggable(tag, logLevel)) return;

        // Consume tag even when message is not loggable so that next message is correctly tagged.

        if (message != null && message.length() == 0) {
            // Treating empty as null makes a throwable-only call log just the stack trace.
            message = null;
        }
        if (message == null) {
            if (t == null) return; // nothing to log
            // 256 is only the starting capacity of the buffer. Longer stack traces grow it.
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            message = sw.toString();
        } else {
            // With no args the message is used as it is, so a literal "%" is never passed through
            // String.format.
            if (args != null && args.length > 0) {
                message = formatMessage(message, args);
            }
            if (t != null) {
                StringWriter sw = new StringWriter(256);
                PrintWriter pw = new PrintWriter(sw, false);
                t.printStackTrace(pw);
                pw.flush();
                message += "\n" + sw.toString();
            }
        }

        this.log(logLevel, tag, message, t);
    }

    /**
     * Served to the concrete implementation to format args into the given message.
     * This default implementation simply uses <code>{@link String#format(String, Object...)}</code>.
     *
     * @param message the message raw message string specified by client
     * @param args    the arguments specified by client
     * @return the formatted message string
     */
    public String formatMessage(final @NotNull String message, final @NotNull Object[] args) {
        // String.format throws an IllegalFormatException when the message and args do not match.
        return String.format(message, args);
    }

    /**
     * Serve to the concrete implementation to obtain the tag.
     *
     * @return the log tag
     */
    public String getTag() {
        // Removing the tag makes it apply to one message only. Returns null when no tag was set.
        String tag = explicitTag.get();
        if (tag != null) {
            explicitTag.remove();
        }
        return tag;
    }

    /**
     * Server to the concrete implementation to decide whether to log message with the loggable level.
     *
     * @param level the log level
     * @return return <code>true</code> for logging, return <code>false</code> for suppressing logging
     */
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    public boolean isLoggable(int level) {
        // By default every level is loggable.
        return true;
    }

    /**
     * Determines whether to loggable with the tag and level properties.
     * <p>
     * This default implementation delegates to {@link #isLoggable(int)}
     * </p>
     *
     * @param tag   the tag
     * @param level the log level
     * @return <code>true</code> for logging
     */
    public boolean isLoggable(String tag, int level) {
        return this.isLoggable(level);
    }

    /**
     * When called from printLog, message is never null or empty.
     */
    public abstract void log(final int logLevel, final String tag, @NotNull final String message, @Nullable final Throwable t);

    public void d(final @NotNull String message, Object... args) {
        printLog(DEBUG, null, message, args);
    }

    public void d(final @NotNull Throwable t) {
        printLog(DEBUG, t, null);
    }

    public void d(final @NotNull Throwable t, final @NotNull String message, final Object... args) {
        printLog(DEBUG, t, message, args);
    }

    public void e(final @NotNull String message, Object... args) {
        printLog(ERROR, null, message, args);
    }

    public void e(final @NotNull Throwable t) {
        printLog(ERROR, t, null);
    }

    public void e(final @NotNull Throwable t, final String message, Object... args) {
        printLog(ERROR, t, message, args);
    }

    public void i(final @NotNull String message, Object... args) {
        printLog(INFO, null, message, args);
    }

    public void i(final @NotNull Throwable t) {
        printLog(INFO, t, null);
    }

    public void i(final @NotNull Throwable t, final String message, Object... args) {
        printLog(INFO, t, message, args);
    }

    public void log(int logLevel, String message, Object... args) {
        printLog(logLevel, null, message, args);
    }

    public void log(int logLevel, Throwable t) {
        printLog(logLevel, t, null);
    }

    public void log(int logLevel, Throwable t, String message, Object... args) {
        printLog(logLevel, t, message, args);
    }

    public void v(final @NotNull String message, Object... args) {
        printLog(VERBOSE, null, message, args);
    }

    public void v(final @NotNull Throwable t) {
        printLog(VERBOSE, t, null);
    }

    public void v(final @NotNull Throwable t, final @NotNull String message, final Object... args) {
        printLog(VERBOSE, t, message, args);
    }

    public void w(final @NotNull String message, Object... args) {
        printLog(WARN, null, message, args);
    }

    public void w(final @NotNull Throwable t) {
        printLog(WARN, t, null);
    }

    public void w(final @NotNull Throwable t, final String message, Object... args) {
        printLog(WARN, t, message, args);
    }

    public void wtf(final @NotNull String message, Object... args) {
        printLog(ASSERT, null, message, args);
    }

    public void wtf(final @NotNull Throwable t) {
        printLog(ASSERT, t, null);
    }

    public void wtf(final @NotNull Throwable t, final String message, Object... args) {
        printLog(ASSERT, t, message, args);
    }
}
