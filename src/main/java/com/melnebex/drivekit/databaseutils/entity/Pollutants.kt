/*
 * Immutable value holding four pollutant amounts, serializable with Java serialization.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

data class Pollutants(
        val soot: Double,
        val nox: Double,
        val hc: Double,
        val co: Double
) : Serializable
