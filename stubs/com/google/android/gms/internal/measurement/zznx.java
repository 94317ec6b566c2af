// Stand-in for a feature-flag holder of Google Play services measurement (analytics), whose obfuscated
// zznx.zzb() and zznx.zzc() no served version holds: both flags stay off.
package com.google.android.gms.internal.measurement;

public final class zznx {
    public static Object zzb() {
        return Boolean.FALSE;
    }

    public static Object zzc() {
        return Boolean.FALSE;
    }
}
