/*
 * Builds endpoint URLs and listener keys for vehicle, odometer, beacon, bluetooth and picker
 * requests. Each URL is the base URL plus a fixed path, with ids appended as path segments. Each
 * key is a fixed prefix followed by the request's identifying values, so two requests with equal
 * values share a key. Many methods are aliases that return another method's value unchanged.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.databaseutils.entity.Beacon
import com.melnebex.drivekit.databaseutils.entity.Bluetooth
import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.vehicle.enums.TruckType
import com.melnebex.drivekit.vehicle.enums.VehicleBrand
import com.melnebex.drivekit.vehicle.enums.VehicleEngineIndex
import com.melnebex.drivekit.vehicle.picker.VehicleBaseCharacteristics

/**
 * URLs of the vehicle and vehicle picker endpoints, and the keys their request listeners are
 * registered under. URLs are built on every call from the base URL setting. Where a job registers
 * under one name and unregisters under another, the second name gives the first one's key.
 */
object ListenerKeys {

    private fun vehicles() = DriveKit.config.baseUrl + "/v2/drivekit/driver/vehicles"

    private fun beacons() = DriveKit.config.baseUrl + "/v2/drivekit/driver/beacons"

    private fun picker() = DriveKit.config.baseUrl + "/v2/drivekit/vehicles/picker"

    /**
     * Joins the parts with dashes after the common prefix: key("rename", "v1", "Car") gives
     * drivekit-vehicle-rename-v1-Car. Each part goes in by its string form, so an enum appears as
     * its toString and a null part as null.
     */
    private fun key(vararg parts: Any?) = "drivekit-vehicle-" + parts.joinToString("-")

    // region vehicles
    @JvmStatic fun vehiclesListUrl() = vehicles()

    /**
     * Creation uses the same URL as the vehicle list.
     */
    @JvmStatic fun vehicleCreateUrl() = vehicles()

    /**
     * Holds the dqIndex and the name, so repeated creations with the same model and name map to
     * one key, while a different name gets its own key.
     */
    @JvmStatic fun vehicleCreateKey(base: VehicleBaseCharacteristics, name: String) = key("create", base.dqIndex, name)

    /**
     * Truck creation shares the car creation key, so a truck creation and a car creation with the
     * same dqIndex and name use one key.
     */
    @JvmStatic fun createTruckKey(base: VehicleBaseCharacteristics, name: String) = vehicleCreateKey(base, name)

    @JvmStatic fun customVehicleCreateUrl() = vehicles() + "/custom"

    @JvmStatic fun customVehicleCreateKey(id: String) = key("create-custom", id)

    @JvmStatic fun createVehicleKey(id: String) = customVehicleCreateKey(id)

    @JvmStatic fun replaceUrl(oldVehicleId: String) = vehicles() + "/" + oldVehicleId + "/replace"

    @JvmStatic fun replaceKey(oldVehicleId: String) = key("replace", oldVehicleId)

    @JvmStatic fun renameUrl(vehicle: Vehicle) = vehicles() + "/" + vehicle.vehicleId + "/name"

    /**
     * The new name is part of the key: renaming vehicle v1 to Car twice gives one key, while Car
     * and then Van give two.
     */
    @JvmStatic fun renameKey(name: String, vehicle: Vehicle) = key("rename", vehicle.vehicleId, name)

    @JvmStatic fun vehicleRenameKey(name: String, vehicle: Vehicle) = renameKey(name, vehicle)

    @JvmStatic fun vehicleDeleteUrl(vehicle: Vehicle) = vehicles() + "/" + vehicle.vehicleId

    @JvmStatic fun vehicleDeleteKey(vehicle: Vehicle) = key("delete", vehicle.vehicleId)

    @JvmStatic fun deleteVehicleKey(vehicle: Vehicle) = vehicleDeleteKey(vehicle)

    @JvmStatic fun detectionModeUrl(vehicle: Vehicle) = vehicles() + "/" + vehicle.vehicleId + "/detectionMode"

    /**
     * The mode is part of the key, so changing one vehicle to different modes gives different
     * keys.
     */
    @JvmStatic fun detectionModeKey(vehicle: Vehicle, mode: DetectionMode) = key("detection-mode", vehicle.vehicleId, mode)

    @JvmStatic fun detectionModesUrl() = vehicles() + "/detectionModes"

    /**
     * Covers two vehicles in one request; argument order matters, since swapping the vehicles
     * gives a different key.
     */
    @JvmStatic fun detectionModesKey(vehicle: Vehicle, mode: DetectionMode, secondVehicle: Vehicle, secondMode: DetectionMode) =
        key("detection-modes", vehicle.vehicleId, mode, secondVehicle.vehicleId, secondMode)

    @JvmStatic fun dualDetectionModeKey(vehicle: Vehicle, mode: DetectionMode, secondVehicle: Vehicle, secondMode: DetectionMode) =
        detectionModesKey(vehicle, mode, secondVehicle, secondMode)
    // endregion

    // region odometer
    @JvmStatic fun odometerSyncUrl(vehicleId: String) = vehicles() + "/" + vehicleId + "/odometer"

    /**
     * Sync, add, update and delete of odometer data each have their own prefix, so they never
     * share a key for the same vehicle.
     */
    @JvmStatic fun odometerSyncKey(vehicleId: String) = key("odometer-sync", vehicleId)

    @JvmStatic fun odometerAddUrl(vehicleId: String) = vehicles() + "/" + vehicleId + "/odometer/histories"

    @JvmStatic fun odometerAddKey(vehicleId: String) = key("odometer-add", vehicleId)

    @JvmStatic fun odometerAddHistoryKey(vehicleId: String) = odometerAddKey(vehicleId)

    /**
     * Update and delete of one history entry use the same URL; only their keys differ, by the
     * odometer-update and odometer-delete prefixes.
     */
    @JvmStatic fun odometerUpdateUrl(vehicleId: String, historyId: Int) = odometerAddUrl(vehicleId) + "/" + historyId

    @JvmStatic fun odometerUpdateKey(vehicleId: String, historyId: Int) = key("odometer-update", vehicleId, historyId)

    @JvmStatic fun odometerDeleteUrl(vehicleId: String, historyId: Int) = odometerAddUrl(vehicleId) + "/" + historyId

    @JvmStatic fun odometerDeleteKey(vehicleId: String, historyId: Int) = key("odometer-delete", vehicleId, historyId)

    @JvmStatic fun deleteOdometerHistoryKey(vehicleId: String, historyId: Int) = odometerDeleteKey(vehicleId, historyId)
    // endregion

    // region beacon and bluetooth
    @JvmStatic fun beaconBatteryUrl() = beacons() + "/batteryLevel"

    /**
     * The level is part of the key, so reports of 80 and then 75 for one beacon give two keys.
     */
    @JvmStatic fun beaconBatteryKey(beacon: Beacon, batteryLevel: Int) = key("beacon-battery", beacon.code, batteryLevel)

    @JvmStatic fun beaconBatteryLevelKey(beacon: Beacon, batteryLevel: Int) = beaconBatteryKey(beacon, batteryLevel)

    @JvmStatic fun beaconIdUrl(uniqueId: String) = beacons() + "/" + uniqueId

    @JvmStatic fun beaconIdKey(uniqueId: String) = key("beacon-get", uniqueId)

    @JvmStatic fun getBeaconKey(uniqueId: String) = beaconIdKey(uniqueId)

    @JvmStatic fun beaconAddUrl(vehicle: Vehicle) = vehicles() + "/" + vehicle.vehicleId + "/beacon"

    @JvmStatic fun beaconAddKey(beacon: Beacon, vehicle: Vehicle) = key("beacon-add", vehicle.vehicleId, beacon.code)

    @JvmStatic fun addBeaconKey(beacon: Beacon, vehicle: Vehicle) = beaconAddKey(beacon, vehicle)

    @JvmStatic fun beaconChangeUrl(vehicle: Vehicle) = beaconAddUrl(vehicle) + "/change"

    @JvmStatic fun beaconChangeKey(beacon: Beacon, vehicle: Vehicle) = key("beacon-change", vehicle.vehicleId, beacon.code)

    @JvmStatic fun changeBeaconKey(beacon: Beacon, vehicle: Vehicle) = beaconChangeKey(beacon, vehicle)

    /**
     * Removal reuses the add URL, and its key holds only the vehicle id, unlike the add key, which
     * also holds the beacon code.
     */
    @JvmStatic fun beaconRemoveUrl(vehicle: Vehicle) = beaconAddUrl(vehicle)

    @JvmStatic fun beaconRemoveKey(vehicle: Vehicle) = key("beacon-remove", vehicle.vehicleId)

    @JvmStatic fun bluetoothAddUrl(vehicle: Vehicle) = vehicles() + "/" + vehicle.vehicleId + "/bluetooth"

    @JvmStatic fun bluetoothAddKey(bluetooth: Bluetooth, vehicle: Vehicle) = key("bluetooth-add", vehicle.vehicleId, bluetooth.macAddress)

    @JvmStatic fun addBluetoothKey(bluetooth: Bluetooth, vehicle: Vehicle) = bluetoothAddKey(bluetooth, vehicle)

    /**
     * Same pattern as for beacons: the add URL is reused, and the removal key holds only the
     * vehicle id.
     */
    @JvmStatic fun bluetoothRemoveUrl(vehicle: Vehicle) = bluetoothAddUrl(vehicle)

    @JvmStatic fun bluetoothRemoveKey(vehicle: Vehicle) = key("bluetooth-remove", vehicle.vehicleId)
    // endregion

    // region picker
    @JvmStatic fun truckModelsUrl() = picker() + "/truck/models"

    /**
     * Picker keys hold every query value, so each distinct choice of brand, type, model and year
     * has its own key.
     */
    @JvmStatic fun truckModelsKey(brand: VehicleBrand, truckType: TruckType) = key("picker-truck-models", brand, truckType)

    @JvmStatic fun truckYearsUrl() = picker() + "/truck/years"

    @JvmStatic fun truckYearsKey(brand: VehicleBrand, truckType: TruckType, model: String) = key("picker-truck-years", brand, truckType, model)

    @JvmStatic fun truckVersionsUrl() = picker() + "/truck/versions"

    @JvmStatic fun truckVersionsKey(brand: VehicleBrand, truckType: TruckType, model: String, year: String) =
        key("picker-truck-versions", brand, truckType, model, year)

    /**
     * dqIndex is appended as a path segment exactly as given, with no encoding.
     */
    @JvmStatic fun truckCharacteristicsUrl(dqIndex: String) = picker() + "/truck/characteristics/" + dqIndex

    @JvmStatic fun truckCharacteristicsKey(dqIndex: String) = key("picker-truck-characteristics", dqIndex)

    @JvmStatic fun carModelsUrl() = picker() + "/car/models"

    @JvmStatic fun carModelsKey(brand: VehicleBrand, engineIndex: VehicleEngineIndex) = key("picker-car-models", brand, engineIndex)

    /**
     * modelsKey, yearsKey and versionsKey return the car picker keys, never the truck ones.
     */
    @JvmStatic fun modelsKey(brand: VehicleBrand, engineIndex: VehicleEngineIndex) = carModelsKey(brand, engineIndex)

    @JvmStatic fun carYearsUrl() = picker() + "/car/years"

    @JvmStatic fun carYearsKey(brand: VehicleBrand, engineIndex: VehicleEngineIndex, model: String) = key("picker-car-years", brand, engineIndex, model)

    @JvmStatic fun yearsKey(brand: VehicleBrand, engineIndex: VehicleEngineIndex, model: String) = carYearsKey(brand, engineIndex, model)

    @JvmStatic fun carVersionsUrl() = picker() + "/car/versions"

    @JvmStatic fun carVersionsKey(brand: VehicleBrand, engineIndex: VehicleEngineIndex, model: String, year: String) =
        key("picker-car-versions", brand, engineIndex, model, year)

    @JvmStatic fun versionsKey(brand: VehicleBrand, engineIndex: VehicleEngineIndex, model: String, year: String) =
        carVersionsKey(brand, engineIndex, model, year)

    @JvmStatic fun carCharacteristicsUrl(dqIndex: String) = picker() + "/car/characteristics/" + dqIndex

    /**
     * CarCharacteristicsListener removes its request listener under this key, built from the
     * version's dqIndex.
     */
    @JvmStatic fun carCharacteristicsKey(dqIndex: String) = key("picker-car-characteristics", dqIndex)
    // endregion
}
