package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * GPS samples around a crash, one column per field.
 */
@Keep
data class Gps(
    val relativeTimestamps: List<Float>,
    val latitudes: List<Double>,
    val longitudes: List<Double>,
    val speeds: List<Float>,
    val headings: List<Float>,
    val accuracies: List<Float>,
    val elevations: List<Float>,
    val screenLocked: List<Short>,
    val screenCalls: List<Short>,
    val screenCallSources: List<String>,
    val activities: List<Short>
) : Serializable
