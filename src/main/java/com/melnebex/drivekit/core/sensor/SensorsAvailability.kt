/*
 * Each default argument asks the SensorManager, through the application context, for a default
 * sensor of one type, but only when that argument is left out. A copy therefore keeps the values
 * it was built with. QUATERNION is read from the rotation vector sensor.
 */
package com.melnebex.drivekit.core.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.melnebex.drivekit.core.DriveKit
import java.io.Serializable

/**
 * Which sensors of SensorType the device has, read when an instance is built.
 */
data class SensorsAvailability(
    val accelerometer: Boolean = hasSensor(Sensor.TYPE_ACCELEROMETER),
    val linearAcceleration: Boolean = hasSensor(Sensor.TYPE_LINEAR_ACCELERATION),
    val gyroscope: Boolean = hasSensor(Sensor.TYPE_GYROSCOPE),
    val pressure: Boolean = hasSensor(Sensor.TYPE_PRESSURE),
    val quaternion: Boolean = hasSensor(Sensor.TYPE_ROTATION_VECTOR)
) : Serializable

/**
 * Null when the service is missing or is not a SensorManager, in which case the sensor reads as
 * absent.
 */
private fun hasSensor(type: Int): Boolean =
    (DriveKit.applicationContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.getDefaultSensor(type) != null
