/*
 * Holds a recorded route as parallel lists, one per measured quantity, with roll, pitch, yaw and
 * gyroscopeNormVar stored as Short and all others as Double.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization also writes any nested stoppingStateRoute, and a null there ends the chain.
 */
@Keep
data class Route(
    val gpsDate: List<Double>,
    val gpsVelocity: List<Double>,
    val longitude: List<Double>,
    val latitude: List<Double>,
    val gpsElevation: List<Double>,
    val gpsAccuracy: List<Double>,
    val gpsHeading: List<Double>,
    val screenLocked: List<Double>,
    val activityValue: List<Double>,
    val roll: List<Short>,
    val pitch: List<Short>,
    val yaw: List<Short>,
    val gyroscopeNormVar: List<Short>,
    val stoppingStateRoute : Route?
    ): Serializable
