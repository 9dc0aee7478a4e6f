package com.melnebex.drivekit.core

import com.google.gson.reflect.TypeToken
import com.melnebex.drivekit.core.utils.SmartphoneDataUtils

/**
 * Keeps the device ids that the server reports as having unreliable sensors, and tells whether
 * this device is one of them.
 */
class DKDeviceIdManager {

    private val deviceId: String
        get() = SmartphoneDataUtils.getModel()

    private val brokenDeviceIds: List<String>
        get() = DriveKitSharedPreferencesUtils.getSerializableList<String>(
            "drivekit-broken-device-ids",
            object : TypeToken<List<String>>() {}.type
        )

    val sensorsReliable: Boolean
        get() = !brokenDeviceIds.contains(deviceId)

    fun checkSuiteName() {
        DriveKitLog.i("DriveKit Core", "Device id: $deviceId, sensors reliable: $sensorsReliable")
    }

    @JvmName("checkBrokenDeviceIds\$Core_release")
    internal fun checkBrokenDeviceIds(deviceIds: List<String>) {
        DriveKitSharedPreferencesUtils.setSerializableList("drivekit-broken-device-ids", ArrayList(deviceIds))
    }
}
