// Stand-in for an obfuscated Play-services enum (measurement internals, not served by any registry):
// the app's code only reads its constant's name.
package com.google.android.gms.internal.measurement;

public enum zzbl {
}
