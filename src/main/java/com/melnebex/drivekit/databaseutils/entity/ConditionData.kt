package com.melnebex.drivekit.databaseutils.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Condition on data of trips.
 */

@Keep
data class ConditionData(var dayTimeTrip: Boolean,
                         var weekDay: Boolean,
                         var weather: DKWeather,
                         var context: Context) : Serializable
