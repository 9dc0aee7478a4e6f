/*
 * Serializable pairing of a numeric error code with its text; both are required.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Comment(
    val errorCode: Int,
    val comment: String
) : Serializable
