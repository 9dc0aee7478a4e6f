/*
 * Serializable wrapper that holds eco-driving results as a list of EcoDrivingContext entries.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdvancedEcoDriving internal constructor(val ecoDrivingContext: List<EcoDrivingContext>):
    Serializable
