/*
 * Pairs a Bluetooth MAC address with a device name that may be null.
 */
package com.melnebex.drivekit.databaseutils.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Bluetooth(val macAddress : String, val name : String?) : Serializable
