/*
 * Serializable record that links an account and a user id with an optional vehicle id.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Account internal constructor(val account: String, val userId: String, val vehicleId: String?): Serializable
