package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep

/**
 * Data class to represent sensor values.
 */
@Keep
data class SensorEventData(@get:JvmName("getX\$TripAnalysis_release") internal val x: Float, @get:JvmName("getY\$TripAnalysis_release") internal val y: Float, @get:JvmName("getZ\$TripAnalysis_release") internal val z: Float, @get:JvmName("getW\$TripAnalysis_release") internal val w: Float = 0f)
