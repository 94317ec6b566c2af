// Stand-in for a feature-flag holder of Google Play services measurement (analytics), whose obfuscated
// zzne.zzb() no served version holds: the flag stays off.
package com.google.android.gms.internal.measurement;

public final class zzne {
    public static Object zzb() {
        return Boolean.FALSE;
    }
}
