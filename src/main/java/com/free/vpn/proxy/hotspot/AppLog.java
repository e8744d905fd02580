/*
 * Static logging front end: each method forwards to the shared, replaceable logger, which starts
 * as a LevelLogger built with 4.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AppLog {

    public static LogSink logger = new LevelLogger(4);

    public static void logInfo(String tag, String str) {
        logger.info(tag, str);
    }

    public static void logError(String tag, Exception e) {
        logger.error(tag, e);
    }

    public static void logMessage(String str) {
        logger.message(str);
    }

}
