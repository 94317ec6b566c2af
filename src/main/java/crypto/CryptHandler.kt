/*
 * Converts stored values between plain and encrypted text. encrypt turns plain text into a
 * bracketed byte list only in MEDIUM mode and only for keys in Constants.MEDIUM_CRYPT_KEYS.
 * decrypt reverses this for bracketed input. cipher, mode and accountId are lateinit, so they must
 * be set before either call.
 */
package crypto

import com.clevertap.android.sdk.Constants

class CryptHandler {
    lateinit var cipher: CryptoCipher
    /**
     * Bit field that CryptoColorUtils.updateEncryptionFlag clears and persists.
     */
    @JvmField var flags = 0
    lateinit var mode: CryptMode
    lateinit var accountId:String

    fun decrypt(cipherText: String, key: String): String {
        var value: String = cipherText
        // Only bracketed text, the form encrypt produces, is treated as cipher text. Anything else
        // is returned unchanged.
        if (value.startsWith('[') && value.endsWith(']')) {
            value = when (mode) {
                // In MEDIUM mode only listed keys are decrypted, while any other mode decrypts
                // every bracketed value.
                CryptMode.MEDIUM -> if (Constants.MEDIUM_CRYPT_KEYS.contains(key)) {
                    cipher.decrypt(cipherText, accountId)
                } else {
                    cipherText
                }

                else -> cipher.decrypt(cipherText, accountId)
            }
        }
        return value
    }

    fun encrypt(plainText: String, key: String): String? {
        var value: String? = plainText
        value = when (mode) {
            // Text that is already bracketed is skipped, so an encrypted value is not encrypted
            // twice.
            CryptMode.MEDIUM -> if (Constants.MEDIUM_CRYPT_KEYS.contains(key) && (!plainText.startsWith('[') ||!plainText.endsWith(']'))) {
                // The password is the account id wrapped in a fixed prefix and suffix
                val encryptedBytes = CryptoCipher.encrypt(
                    1,
                    "<KEY_PREFIX>${accountId}<KEY_SUFFIX>",
                    plainText.toByteArray())
                // A null result from the cipher gives null; otherwise bytes 1 and -2 become "[1,
                // -2]".
                encryptedBytes?.contentToString()
            } else {
                value
            }
            else -> value
        }
        return value
    }

    @Suppress("unused")
    internal enum class CipherAlgorithm {
        AES,
    }

    enum class CryptMode(private val value: Int) {
        NONE(0), MEDIUM(1);

        fun intValue() = value
    }
}
