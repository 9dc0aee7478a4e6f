/*
 * Closed set of device change events: GPS on or off, and Bluetooth enabled plus required.
 */
package com.melnebex.drivekit.tripanalysis

import androidx.annotation.Keep

@Keep
sealed class DeviceConfigEvent {
    @Keep
    data class GpsSensorStateChanged(val isEnabled: Boolean) : DeviceConfigEvent()
    @Keep
    data class BluetoothSensorStateChanged(val btEnabled: Boolean, val btRequired: Boolean) : DeviceConfigEvent()
}
