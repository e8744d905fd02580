// Stand-in for the com.ig.analytics.sdk tracker's crash event (private SDK, not served): an event that
// carries an uncaught throwable's class, message and stack trace.
package com.ig.analytics.sdk.model;

import android.util.Log;

import java.util.Map;

public class CrashEvent extends MEvent {
    private final String exception;
    private final String message;
    private final String stackTrace;

    public CrashEvent(String exception, String message, String stackTrace, long date) {
        super("CrashEvent", date);
        this.exception = exception;
        this.message = message;
        this.stackTrace = stackTrace;
    }

    public static CrashEvent fromThrowable(Throwable t) {
        return new CrashEvent(t.getClass().getName(), String.valueOf(t.getMessage()),
                Log.getStackTraceString(t), System.currentTimeMillis());
    }

    @Override
    public Map<String, String> createParams() {
        Map<String, String> params = super.createParams();
        params.put("exception", exception);
        params.put("message", message);
        params.put("stackTrace", stackTrace);
        return params;
    }
}
