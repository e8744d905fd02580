// Stand-in for the Google Play Billing library's internal precondition check: a null argument throws with the given message.
package com.google.android.gms.internal.play_billing;

public final class zzm {
    private zzm() {
    }

    public static <T> T zzc(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
