/*
 * Keeps the latest odometer figures for one vehicle, keyed by vehicleId, with every distance and
 * estimate mutable and defaulting to zero.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable
import java.util.Date

data class VehicleOdometer(
    var vehicleId: String = ""
) : Serializable {
    var distance: Double = 0.0
    var analyzedDistance: Double = 0.0
    var realDistance: Double = 0.0
    var offsetDistance: Double = 0.0
    var yearAnalyzedDistance: Double = 0.0
    var estimatedYearDistance: Double = 0.0
    var estimatedYearNbTrip: Int = 0
    var updateDate: Date? = null

    /**
     * Equality looks only at vehicleId, so any two odometer records for the same vehicle compare
     * equal whatever their distances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleOdometer) return false
        if (vehicleId != other.vehicleId) return false
        return true
    }

    override fun hashCode(): Int {
        return vehicleId.hashCode()
    }

}
