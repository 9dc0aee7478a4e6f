/*
 * Describes one vehicle as a serializable record identified by vehicleId alone. All other
 * attributes are mutable and assigned after construction, starting from the defaults below.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

data class Vehicle(
    var vehicleId: String = ""
) : Serializable {
    var version: String? = null
    var name: String? = null
    var brand: String? = null
    var model: String? = null
    var year: String? = null
    var liteConfig: Boolean = false
    var dqIndex: String? = null
    /**
     * Numeric fields start from fixed values rather than null, so a new vehicle reads typeIndex 1,
     * power 150.0 and mass 1400.0 until these are assigned.
     */
    var typeIndex: Int = 1
    var engineIndex: Int = 1
    var gearboxIndex: Int = 0
    var driveWheels: Int = 0
    var engineDisplacement: Double = 0.0
    var autoGearboxNumber: Int = 0
    var frontTireSize: String? = null
    var rearTireSize: String? = null
    var engineCylinderNb: Int = 0
    var consumption: Double = 0.0
    var power: Double = 150.0
    var mass: Double = 1400.0
    var ptac: Double? = null
    var length: Double? = null
    var width: Double? = null
    var height: Double? = null
    var beacon: Beacon? = null
    var detectionMode: DetectionMode = DetectionMode.DISABLED
    var bluetooth: Bluetooth? = null
    /**
     * Declared as a read-only Map, so new extra data is added by assigning a whole new map.
     */
    var extraData: Map<String, String> = mapOf()

    /**
     * Replaces the data class equality so that only vehicleId counts: two vehicles with the same
     * id but a different name or mass compare equal. hashCode below uses the same key, so sets and
     * maps agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Vehicle) return false
        if (vehicleId != other.vehicleId) return false
        return true
    }
    override fun hashCode(): Int {
        return vehicleId.hashCode()
    }
}
