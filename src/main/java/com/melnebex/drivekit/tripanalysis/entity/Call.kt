/*
 * Immutable, Serializable record of a call; of its audio fields, only audioInput, audioOutput and
 * audioName may be null.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Call(
    val id: Int,
    val start: Double,
    val end: Double,
    val durationS: Int,
    val duration: Int,
    val distanceM: Int,
    val distance: Int,
    val status: String,
    val audioSystem: String,
    val audioInput: String?,
    val audioOutput: String?,
    val audioName: String?,
    val bluetoothClass: Int,
    val forbidden: Boolean
) : Serializable
