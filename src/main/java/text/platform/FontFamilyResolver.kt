package text.platform

import java.util.Locale

/** Resolves fonts from the platform families it is given, in their order. */
class FontFamilyResolver(val families: List<PlatformFontFamily>)

/** A platform font family whose fonts come from [loader]. */
class PlatformFontFamily(val loader: LocaleFontLoader)

/** Loads the platform's fonts for [locale]. */
class LocaleFontLoader(val locale: Locale)

interface FontFamilyResolverFactory {
    fun createFontFamilyResolver(): FontFamilyResolver
}
