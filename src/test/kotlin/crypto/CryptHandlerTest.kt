/*
 * Tests the CleverTap encryption helpers: CryptHandler in MEDIUM mode encrypting only values whose
 * key is in Constants.MEDIUM_CRYPT_KEYS, the update of the encryption flag, and the sRGB and
 * linear conversion, colour blending and result unwrapping of CryptoColorUtils.
 */
package crypto

import android.app.Application
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Constants
import com.clevertap.android.sdk.StorageHelper
import coroutines.FailedState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: nothing of the app's start takes part in these library calls
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CryptHandlerTest {
    /**
     * Each handler gets a fresh CryptoCipher, the given mode and the account id acc-1.
     */
    private fun handler(mode: CryptHandler.CryptMode) = CryptHandler().apply {
        cipher = CryptoCipher()
        this.mode = mode
        accountId = "acc-1"
    }

    @Test
    fun mediumModeEncryptsOnlyTheEncryptedKeys() {
        val key = Constants.MEDIUM_CRYPT_KEYS.first()
        val handler = handler(CryptHandler.CryptMode.MEDIUM)
        val stored = handler.encrypt("jane@example.com", key)!!
        assert(stored.startsWith("[") && stored.endsWith("]"))
        assertNotEquals("jane@example.com", stored)
        assertEquals("jane@example.com", handler.decrypt(stored, key))
        // Another account's password does not open it
        assertNotEquals("jane@example.com", runCatching { CryptoCipher().decrypt(stored, "acc-2") }.getOrNull())

        // A key outside the list passes the text through, encrypting the bracketed output again
        // returns it unchanged, and NONE mode never encrypts.
        assertEquals("plain", handler.encrypt("plain", "not-a-crypt-key"))
        assertEquals(stored, handler.encrypt(stored, key))
        assertEquals("jane", handler(CryptHandler.CryptMode.NONE).encrypt("jane", key))
    }

    @Test
    fun encryptionFlagLosesTheFailedBits() {
        val context = RuntimeEnvironment.getApplication()
        val config = CleverTapInstanceConfig.createInstance(context, "acc-1", "token")
        // Flags start at 0b11; updating with 0b01 clears that bit, leaving 0b10 on the handler and
        // in storage under the account's key.
        val handler = handler(CryptHandler.CryptMode.MEDIUM).apply { flags = 0b11 }
        CryptoColorUtils.updateEncryptionFlag(context, config, 0b01, handler)
        assertEquals(0b10, handler.flags)
        assertEquals(0b10, StorageHelper.getInt(context, "encryptionFlagStatus:acc-1", -1))
    }

    @Test
    fun coloursBlendInLinearLight() {
        // 0.5 survives the round trip, and 0.04 lies on the linear segment, where the linear value
        // is 0.04/12.92.
        assertEquals(0.5f, CryptoColorUtils.linearToSrgb(CryptoColorUtils.srgbToLinear(0.5f)), 1e-5f)
        assertEquals(0.04f / 12.92f, CryptoColorUtils.srgbToLinear(0.04f), 1e-7f)
        // Half of transparent black over white gives alpha 0x80, while each channel is 0xBC, about
        // 0.737, the sRGB value of linear 0.5, not 0x80.
        assertEquals(0x80BCBCBC.toInt(), CryptoColorUtils.blendColors(0x00000000, 0.5f, 0xFFFFFFFF.toInt()))
        // A ratio of 1.5 is capped at 1, so the result is the second colour.
        assertEquals(0xFF0000FF.toInt(), CryptoColorUtils.blendColors(0xFFFF0000.toInt(), 1.5f, 0xFF0000FF.toInt()))
    }

    @Test
    fun failedStateUnwrapsToAFailure() {
        val error = IllegalStateException("x")
        // A FailedState becomes a failed Result holding the same exception instance; any other
        // value comes back unchanged.
        assertSame(error, (CryptoColorUtils.unwrapResult(FailedState(error)) as Result<*>).exceptionOrNull())
        assertEquals("done", CryptoColorUtils.unwrapResult("done"))
    }
}
