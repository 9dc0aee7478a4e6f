/*
 * Groups four Double values, co, hc, nox and soot, into one immutable serializable record.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Pollutants(
    val co: Double,
    val hc: Double,
    val nox: Double,
    val soot: Double
): Serializable
