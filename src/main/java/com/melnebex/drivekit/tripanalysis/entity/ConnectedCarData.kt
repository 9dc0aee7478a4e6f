/*
 * Pairs a ConnectedCarType with an optional string map that defaults to null and, unlike its
 * sibling entities, is not Serializable.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep

@Keep
data class ConnectedCarData(
    val type: ConnectedCarType,
    val data: Map<String, String>? = null
)
