package io.dalberia.socialx.utils

import android.app.admin.DeviceAdminReceiver

/** The device-admin receiver of "prevent uninstall": while it is an active admin the app cannot be uninstalled. */
class MyDeviceAdminReceiver : DeviceAdminReceiver()
