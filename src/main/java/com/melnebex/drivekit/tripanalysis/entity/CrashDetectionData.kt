/*
 * Serializable bundle of parameters, GPS and movement data for crash detection; when omitted,
 * sensors defaults to a new SensorsAvailability and metaData to null.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import com.melnebex.drivekit.core.sensor.SensorsAvailability
import java.io.Serializable
import java.util.HashMap

@Keep
data class CrashDetectionData (
    val parameters: Parameters,
    val gps: Gps,
    val movements: Movements,
    val sensors: SensorsAvailability = SensorsAvailability(),
    val metaData: HashMap<String, String>? = null
) : Serializable
