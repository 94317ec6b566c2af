// Stand-in for a feature-flag holder of Google Play services measurement (analytics), whose obfuscated
// zzpg.zzg() no served version holds: the flag stays off.
package com.google.android.gms.internal.measurement;

public final class zzpg {
    public static Object zzg() {
        return Boolean.FALSE;
    }
}
