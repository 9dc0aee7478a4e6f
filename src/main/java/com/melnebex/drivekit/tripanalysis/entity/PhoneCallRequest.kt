/*
 * Holds one phone call's start and end values, status, audio routing details and proximity and
 * Bluetooth class readings as an immutable serializable record; only the audio input, output and
 * name may be null.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PhoneCallRequest(
    val start: Double,
    val end: Double,
    val status: String,
    val audioSystem: String,
    val audioInput: String?,
    val audioOutput: String?,
    val audioName: String?,
    val proximity: Int,
    val bluetoothClass: Int
) : Serializable
