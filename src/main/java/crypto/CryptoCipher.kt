package crypto

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256 (CBC, PKCS#5 padding) with a key derived from a password by PBKDF2. Encrypted bytes are a
 * random 16-byte IV followed by the cipher text.
 */
class CryptoCipher {

    /** Decrypts the "[b, b, …]" text [CryptHandler.encrypt] wrote for [accountId]. */
    fun decrypt(cipherText: String, accountId: String): String {
        val bytes = cipherText.removeSurrounding("[", "]").split(", ").map { it.trim().toByte() }.toByteArray()
        val plain = encrypt(Cipher.DECRYPT_MODE, "<KEY_PREFIX>${accountId}<KEY_SUFFIX>", bytes)
        return String(plain ?: throw IllegalArgumentException("not encrypted for account $accountId"))
    }

    companion object {
        private val SALT = "io.dalberia.socialx.crypto".toByteArray()

        /** Encrypts (mode 1) or decrypts (mode 2) [data] with [password]; null when that fails. */
        @JvmStatic
        fun encrypt(mode: Int, password: String, data: ByteArray): ByteArray? = try {
            val spec = PBEKeySpec(password.toCharArray(), SALT, 1000, 256)
            val key = SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            if (mode == Cipher.ENCRYPT_MODE) {
                val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
                cipher.init(mode, key, IvParameterSpec(iv))
                iv + cipher.doFinal(data)
            } else {
                cipher.init(mode, key, IvParameterSpec(data, 0, 16))
                cipher.doFinal(data, 16, data.size - 16)
            }
        } catch (e: Exception) {
            null
        }
    }
}
