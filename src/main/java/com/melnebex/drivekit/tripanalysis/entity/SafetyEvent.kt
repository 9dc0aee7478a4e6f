package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Data class to represent a safety event
 *
 * @property time scoring event time
 * @property longitude scoring event position longitude
 * @property latitude scoring event position latitude
 * @property velocity scoring event velocity
 * @property heading scoring event heading
 * @property elevation scoring event elevation
 * @property distance scoring event distance
 * @property type type
 * @property level level
 * @property value value
 */
@Keep
data class SafetyEvent (
        val time: Double,
        val longitude: Double,
        val latitude: Double,
        val velocity: Double,
        val heading: Double,
        val elevation: Double,
        val distance: Double,
        val type: Int,
        val level: Int,
        val value: Double
): Serializable
