package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep

/**
 * Data class to represent sensor values.
 */
@Keep
data class SensorEventData(internal val x: Float, internal val y: Float, internal val z: Float, internal val w: Float = 0f)
