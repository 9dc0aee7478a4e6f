/*
 * Records one past odometer reading for a vehicle. Identity is the pair of vehicleId and
 * historyId, so one vehicle can hold many entries.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable
import java.util.Date

data class VehicleOdometerHistory(
    var vehicleId: String = "",
    var historyId: Int = 0) : Serializable {
    var distance: Double = 0.0
    var analyzedDistance: Double = 0.0
    var realDistance: Double = 0.0
    var offsetDistance: Double = 0.0
    var yearAnalyzedDistance: Double = 0.0
    var updateDate: Date? = null

    /**
     * Both keys must match; entries with the same vehicleId but historyIds 1 and 2 are different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleOdometerHistory) return false
        if (vehicleId != other.vehicleId) return false
        if (historyId != other.historyId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = vehicleId.hashCode()
        // Combines both keys: for vehicleId hash h and historyId 2, the result is 31 * h + 2,
        // because an Int hashes to itself.
        result = 31 * result + historyId.hashCode()
        return result
    }
}
