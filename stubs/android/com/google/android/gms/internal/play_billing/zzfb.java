// Stand-in for the Google Play Billing library's internal log record of one billing call: the call, its error code and its result.
package com.google.android.gms.internal.play_billing;

public final class zzfb {
    public final int errorCode;
    public final int operation;
    public final int responseCode;
    public final String debugMessage;

    public zzfb(int errorCode, int operation, int responseCode, String debugMessage) {
        this.errorCode = errorCode;
        this.operation = operation;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "operation=" + operation + " error=" + errorCode + " response=" + responseCode + " " + debugMessage;
    }
}
