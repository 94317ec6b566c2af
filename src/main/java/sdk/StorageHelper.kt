package sdk

import android.content.Context
import com.clevertap.android.sdk.CleverTapInstanceConfig

/** CleverTap's preference storage, with the value before the key. */
object StorageHelper {
    @JvmStatic
    fun putInt(context: Context, value: Int, key: String) =
        com.clevertap.android.sdk.StorageHelper.putInt(context, key, value)

    /** [key] made the account's own. */
    @JvmStatic
    fun storageKeyWithSuffix(config: CleverTapInstanceConfig, key: String): String =
        com.clevertap.android.sdk.StorageHelper.storageKeyWithSuffix(config, key)
}
