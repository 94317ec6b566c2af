package sdk

object Constants {
    /** The stored keys that medium encryption covers: CleverTap's own list. */
    @JvmField
    val encryptedKeys: Set<String> = com.clevertap.android.sdk.Constants.MEDIUM_CRYPT_KEYS
}
