/*
 * Wraps a single integer status as a Serializable value kept through shrinking.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PostLogbook(
    val status: Int
) : Serializable
