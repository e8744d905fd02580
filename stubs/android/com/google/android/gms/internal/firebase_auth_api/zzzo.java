// Stand-in for an obfuscated Play-services class (firebase-auth internals, not served by any registry):
// an immutable copy of a byte array, the only member the app's code calls.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzzo {
    private final byte[] bytes;

    private zzzo(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public static zzzo zzb(byte[] bytes) {
        return new zzzo(bytes);
    }
}
