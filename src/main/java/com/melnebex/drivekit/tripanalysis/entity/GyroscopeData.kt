package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep

/**
 * Gyroscope samples gathered up to a GPS fix, with the fix's wall-clock time in ms.
 */
@Keep
data class GyroscopeData(val timestamp: Long, val gyroscopeSensorEventList: List<SensorEventData>)
