package app.device

import com.jaredrummler.android.device.DeviceName
import timber.log.Timber

/** The device's market name, looked up when the main screen opens; it is only logged. */
class DeviceInfoCallback : DeviceName.Callback {
    override fun onFinished(info: DeviceName.DeviceInfo?, error: Exception?) {
        Timber.d("device==>>${info?.marketName} ${info?.model} ${error?.message}")
    }
}
