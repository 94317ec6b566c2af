package text.font

import com.google.android.gms.internal.measurement.zzpn
import measurement.ValueSupplier
import text.platform.FontFamilyResolver
import text.platform.FontFamilyResolverFactory
import text.platform.LocaleFontLoader
import text.platform.PlatformFontFamily
import java.util.Locale

/**
 * Provides a FontFamilyResolver for the default locale.
 */
class LocaleFontResolverFactory : FontFamilyResolverFactory, ValueSupplier {

    override fun createFontFamilyResolver(): FontFamilyResolver {
       return FontFamilyResolver(
            listOf(
                PlatformFontFamily(
                    LocaleFontLoader(
                        Locale.getDefault()))))
    }

    override fun createPlatformDefaults(): Any {
        return zzpn.zzb()
    }

    companion object {
        /** Scrambles the bits of a hash code (murmur3 mixing step). */
        @JvmStatic
        fun mixHash(hash: Int): Int {
            return (Integer.rotateLeft((hash * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        /** Mixed hash code of [value]; null counts as 0. */
        @JvmStatic
        fun hashOf(value: Any?): Int {
            return mixHash(value?.hashCode() ?: 0)
        }
    }

}
