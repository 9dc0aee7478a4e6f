/*
 * Serializable beacon identity made of a proximity UUID plus major and minor numbers. copy()
 * builds a new, equal instance.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Beacon internal constructor(val proximityUuid: String, val major: Int, val minor: Int): Serializable {
    @Keep
    fun copy(): Beacon {
        return Beacon(proximityUuid, major, minor)
    }
}
