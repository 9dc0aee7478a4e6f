/*
 * Holds the server's verdict on a detected crash (id, date, status, probability, position and
 * speed) as a Serializable value, with message kept private.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

@Keep
data class CrashDetectionResponse(
    private val message: String,
    val crashId: String,
    val date: Date,
    val status: CrashStatus,
    val probability: Short,
    val latitude: Double,
    val longitude: Double,
    val velocity: Double
) : Serializable
