/*
 * Serializable record of one speeding event: time, longitude, latitude, type and index.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Type is stored as a Double, not an Int.
 */
@Keep
data class SpeedingEvents(val time: Double,
                          val longitude: Double,
                          val latitude: Double,
                          val type: Double,
                          val index: Int): Serializable
