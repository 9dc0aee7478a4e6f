/*
 * Sealed event hierarchy in which each case reports whether one device permission, sensor or
 * battery-optimisation setting is valid, through a single boolean flag.
 */
package com.melnebex.drivekit.core.deviceconfiguration

/**
 * Being sealed, a when over these events can be exhaustive across all eight cases.
 */
sealed class DKDeviceConfigurationEvent{
    data class NearbyDevicesPermission(val isValid: Boolean): DKDeviceConfigurationEvent()
    data class ActivityPermission(val isValid: Boolean): DKDeviceConfigurationEvent()
    data class LocationPermission(val isValid: Boolean): DKDeviceConfigurationEvent()
    data class NotificationPermission(val isValid: Boolean): DKDeviceConfigurationEvent()
    data class LocationSensor(val isValid: Boolean): DKDeviceConfigurationEvent()
    data class BluetoothSensor(val isValid: Boolean): DKDeviceConfigurationEvent()
    data class AutoResetPermission(val isValid: Boolean): DKDeviceConfigurationEvent()
    data class AppBatteryOptimisation(val isValid: Boolean): DKDeviceConfigurationEvent()
}
