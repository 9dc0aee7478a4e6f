/*
 * Immutable, Serializable snapshot that pairs a time, position, velocity, heading and elevation
 * with call details; every field is required and non-null.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CallEvent(
    val time: Double,
    val latitude: Double,
    val longitude: Double,
    val velocity: Double,
    val heading: Double,
    val elevation: Double,
    val distance: Double,
    val type: Int,
    val duration: Double,
    val audioSystem: String,
    val callType: String,
    val index: Int,
    val forbidden: Boolean
) : Serializable
