package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Advice given on a trip. feedback, evaluation and comment hold the driver's answer and start
 * empty; uniqueId is set by the database.
 */
data class TripAdvice(
    val id: String?,
    val itinId: String,
    val title: String?,
    val message: String?,
    val messageId: String?,
    val theme: String?
) : Serializable {
    /**
     * Body properties, so equals, hashCode and copy skip the driver's answer and uniqueId.
     */
    var feedback: Int = 0
    var evaluation: Int = 0
    var comment: String? = null
    var uniqueId: Long = 0
}
