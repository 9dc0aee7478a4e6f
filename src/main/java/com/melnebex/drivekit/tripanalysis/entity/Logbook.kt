/*
 * Logbook status of a trip; updateDate may be null.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

@Keep
data class Logbook(val status: Int, val updateDate: Date?) : Serializable
