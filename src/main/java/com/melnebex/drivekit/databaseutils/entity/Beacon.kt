/*
 * Holds a beacon's proximity UUID, major, minor and code as mutable, serializable fields.
 */
package com.melnebex.drivekit.databaseutils.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every property has a default, so a no-argument constructor is generated.
 */
@Keep
data class Beacon(
    var proximityUuid : String = "",
    var major : Int = -1,
    var minor : Int = -1,
    var code : String = "") : Serializable
