/*
 * Stores, looks up and deletes vehicles and their odometer and odometer history rows in the shared
 * DriveKit database, and tells registered listeners when vehicles change. Saving or deleting a
 * vehicle calls updateVehiclesConfig unless notify is false, and that call runs every listener in
 * the identifier-keyed map. Deleting a vehicle also removes its odometer and odometer histories by
 * vehicleId. The find methods only build queries, which run when the caller executes them.
 */
package com.melnebex.drivekit.dbvehicleaccess

import androidx.annotation.Keep
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.databaseutils.ExecutableQuery
import com.melnebex.drivekit.databaseutils.ExecutableQueryOne
import com.melnebex.drivekit.databaseutils.Query
import com.melnebex.drivekit.databaseutils.WhereReference
import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometer
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometerHistory

/**
 * Module that manages the vehicle database.
 */
@Keep
object DbVehicleAccess {

    //region PRIVATE PROPERTIES

    private var vehicleUpdateListeners = mutableMapOf<String, VehicleUpdateListener>()

    //end region

    //region VEHICLE

    fun saveVehicle(vehicle: Vehicle, notify: Boolean = true) {
        // With notify = false a caller can save several vehicles and call updateVehiclesConfig
        // once afterwards, instead of waking listeners on every insert.
        DriveKit.driveKitDatabase.insert(vehicle)
        if (notify) {
            updateVehiclesConfig()
        }
    }

    fun saveVehicles(vehicles: List<Vehicle>, notify: Boolean = true) {
        DriveKit.driveKitDatabase.insert(vehicles)
        if (notify) {
            updateVehiclesConfig()
        }
    }

    fun deleteVehicle(vehicle: Vehicle, notify: Boolean = true) {
        DriveKit.driveKitDatabase.delete(vehicle)
        // The odometer rows are matched by the deleted vehicle's vehicleId, so they go together
        // with the vehicle row, before any listener is told.
        deleteVehicleOdometer(vehicle.vehicleId)
        deleteVehicleOdometerHistories(vehicle.vehicleId)

        if (notify) {
            updateVehiclesConfig()
        }
    }

    fun deleteVehicleOdometer(vehicleId: String) {
        // If the vehicle has no odometer, the query yields null and the method returns without
        // deleting anything.
        val odometer = findVehicleOdometer(vehicleId).executeOne() ?: return
        DriveKit.driveKitDatabase.delete(odometer)
    }

    fun deleteVehicleOdometerHistories(vehicleId: String) {
        // The query runs at once and every matching history is deleted in one call; a vehicle with
        // no histories just passes an empty result.
        val odometerHistories = findVehicleOdometerHistories(vehicleId).execute()
        DriveKit.driveKitDatabase.delete(odometerHistories)
    }

    fun findVehicles(): ExecutableQuery<Vehicle> {
        // noFilter() selects every vehicle without a where clause.
        return vehiclesQuery().noFilter().query()
    }

    fun findVehicle(vehicleId: String): ExecutableQueryOne<Vehicle> {
        return DriveKit.driveKitDatabase.vehicleQuery().whereEqualTo("vehicleId", vehicleId).queryOne()
    }

    fun findVehicleOdometerHistories(vehicleId: String): ExecutableQuery<VehicleOdometerHistory> {
        return DriveKit.driveKitDatabase.vehicleOdometerHistoriesQuery().whereEqualTo("vehicleId", vehicleId).query()
    }

    fun saveOdometerHistory(history: VehicleOdometerHistory) {
        DriveKit.driveKitDatabase.insert(history)
    }

    fun saveOdometerHistories(histories: List<VehicleOdometerHistory>) {
        DriveKit.driveKitDatabase.insert(histories)
    }
    fun saveOdometer(odometer: VehicleOdometer) {
        DriveKit.driveKitDatabase.insert(odometer)
    }

    fun findVehicleOdometer(vehicleId: String): ExecutableQueryOne<VehicleOdometer> {
        return DriveKit.driveKitDatabase.vehicleOdometerQuery().whereEqualTo("vehicleId", vehicleId).queryOne()
    }

    fun findVehiclesByDetectionMode(detectionMode: DetectionMode): ExecutableQuery<Vehicle> {
        // Rows are matched on detectionMode.value, the stored form, not on the enum itself.
        return vehiclesQuery().whereEqualTo("detectionMode", detectionMode.value).query()
    }

    fun findVehiclesOrderByNameAsc(): ExecutableQuery<Vehicle> {
        return vehiclesQuery().noFilter().orderBy("name", Query.Direction.ASCENDING).query()
    }

    /**
     * The raw builders are exposed so callers can add their own filters and ordering before
     * building a query.
     */
    fun vehiclesQuery(): WhereReference<Vehicle> =
            DriveKit.driveKitDatabase.vehicleQuery()

    fun odometerQuery(): WhereReference<VehicleOdometer> =
            DriveKit.driveKitDatabase.vehicleOdometerQuery()

    fun odometerHistoriesQuery(): WhereReference<VehicleOdometerHistory> =
            DriveKit.driveKitDatabase.vehicleOdometerHistoriesQuery()

    // end region

    // region LISTENER

    interface VehicleUpdateListener {
        fun onVehicleUpdated()
    }

    /**
     * Listeners run synchronously on the calling thread, in map iteration order.
     */
    fun updateVehiclesConfig() {
        vehicleUpdateListeners.forEach {
            it.value.onVehicleUpdated()
        }
    }

    fun registerListener(identifier: String, listener: VehicleUpdateListener) {
        // Registering again with an existing identifier replaces the earlier listener, so each
        // identifier holds at most one listener.
        vehicleUpdateListeners[identifier] = listener
    }

    // endregion

    fun reset() {
        // Listeners stay registered and are not notified by a reset.
        DriveKit.driveKitDatabase.deleteAllVehicles()
    }
}
