/*
 * Checks that a new factory's resolver has a single family whose loader uses the default locale,
 * and pins mixHash(1) and the zero hash of null.
 */
package text.font

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class LocaleFontResolverFactoryTest {
    @Test
    fun resolverLoadsTheDefaultLocaleAndHashesMix() {
        val resolver = LocaleFontResolverFactory().createFontFamilyResolver()
        assertEquals(listOf(Locale.getDefault()), resolver.families.map { it.loader.locale })
        // murmur3's mixing of 1, worked out by hand
        assertEquals(-1017931171, LocaleFontResolverFactory.mixHash(1))
        assertEquals(0, LocaleFontResolverFactory.hashOf(null))
    }
}
