@file:JvmName("TripVehicleExtensions")

package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import java.io.Serializable

/**
 * Vehicle characteristics sent with each trip. Defaults follow [Vehicle]'s.
 */
@Keep
data class TripVehicle @JvmOverloads constructor(
    val typeIndex: Int = 1,
    val engineIndex: Int = 1,
    val power: Double = 150.0,
    val mass: Double = 1400.0,
    val gearboxIndex: Int = 0,
    val consumption: Double = 0.0,
    val autoGearboxNumber: Int = 0,
    val engineDisplacement: Double = 0.0,
    val vehicleVersion: Int = 1,
    val dqIndex: String? = null,
    val ptac: Double? = null,
    val frontTireSize: String? = null,
    val rearTireSize: String? = null,
    val length: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val engineCylinderNb: Int? = null,
    val driveWheels: Int? = null
) : Serializable

/** Kotlin's form of [TripVehicleKt.toTripVehicle]. */
fun Vehicle.toTripVehicle(): TripVehicle = TripVehicleKt.toTripVehicle(this)
