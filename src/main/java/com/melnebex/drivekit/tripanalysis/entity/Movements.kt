package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * IMU samples around a crash: times in ms, accelerations in milli-g, angles in tenths of degrees.
 */
@Keep
data class Movements(
    val relativeTimestamps: List<Short>,
    val accelerationX: List<Short>,
    val accelerationY: List<Short>,
    val accelerationZ: List<Short>,
    val roll: List<Short>,
    val pitch: List<Short>,
    val yaw: List<Short>,
    val gyroVariance: List<Short>,
    val pressures: List<Float>
) : Serializable
