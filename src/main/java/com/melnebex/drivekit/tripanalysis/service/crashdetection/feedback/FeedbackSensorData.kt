/*
 * Serializable bundle of location, velocity, timestamp, screen-lock, activity and gyroscope sample
 * lists; each defaults to empty, and @JvmOverloads gives Java constructors that omit trailing
 * arguments.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FeedbackSensorData @JvmOverloads constructor(
        val latitude: List<Double> = emptyList(),
        val longitude: List<Double> = emptyList(),
        val velocity: List<Double> = emptyList(),
        val timestamp: List<Double> = emptyList(),
        val screenLocked: List<Short> = emptyList(),
        val activity: List<Short> = emptyList(),
        val gyroscopeNormVar: List<Short> = emptyList()): Serializable
