/*
 * The object is the vehicle module's entry point for vehicle, odometer, beacon and bluetooth
 * operations, answering either from the local database through DbVehicleAccess or by queuing
 * network requests. Nearly every remote call follows one pattern: wrap the caller's listener in a
 * response handler, register a request listener with NetworkingTaskManager under a key from
 * ListenerKeys, then add a request with that same key so the reply reaches the registered
 * listener. Vehicle list sync instead uses one listener registered at startup, whose callback
 * field doubles as the in-progress flag. Disconnection and successful account deletion both call
 * reset, which clears the stored last-update date, the database and that flag.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitListenerManager
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.SynchronizationType
import com.melnebex.drivekit.core.driver.UpdateUserIdStatus
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus
import com.melnebex.drivekit.core.networking.DriveKitListener
import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.core.utils.DKListenerList
import com.melnebex.drivekit.databaseutils.ExecutableQuery
import com.melnebex.drivekit.databaseutils.WhereReference
import com.melnebex.drivekit.databaseutils.entity.Beacon
import com.melnebex.drivekit.databaseutils.entity.Bluetooth
import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometer
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometerHistory
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.vehicle.enums.VehicleType
import com.melnebex.drivekit.vehicle.manager.AddBeaconRequest
import com.melnebex.drivekit.vehicle.manager.AddBluetoothRequest
import com.melnebex.drivekit.vehicle.manager.ChangeBeaconRequest
import com.melnebex.drivekit.vehicle.manager.CreateCarVehicleRequest
import com.melnebex.drivekit.vehicle.manager.CreateCustomCarVehicleRequest
import com.melnebex.drivekit.vehicle.manager.CreateTruckVehicleRequest
import com.melnebex.drivekit.vehicle.manager.DetectionModeStatus
import com.melnebex.drivekit.vehicle.manager.RenameVehicleRequest
import com.melnebex.drivekit.vehicle.manager.ReplaceVehicleRequest
import com.melnebex.drivekit.vehicle.manager.UpdateBeaconBatteryLevelRequest
import com.melnebex.drivekit.vehicle.manager.UpdateDetectionModeVehicleRequest
import com.melnebex.drivekit.vehicle.manager.UpdateTwoDetectionModesVehicleRequest
import com.melnebex.drivekit.vehicle.manager.VehicleCharacteristics
import com.melnebex.drivekit.vehicle.manager.VehicleCreateQueryListener
import com.melnebex.drivekit.vehicle.manager.VehicleDeleteQueryListener
import com.melnebex.drivekit.vehicle.manager.VehicleListQueryListener
import com.melnebex.drivekit.vehicle.manager.VehicleRenameQueryListener
import com.melnebex.drivekit.vehicle.manager.VehicleReplaceStatus
import com.melnebex.drivekit.vehicle.manager.VehicleSyncStatus
import com.melnebex.drivekit.vehicle.manager.VehicleUpdateDetectionModeQueryListener
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleAddBeaconQueryListener
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleChangeBeaconQueryListener
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleGetBeaconQueryListener
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleRemoveBeaconQueryListener
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleUpdateBeaconBatteryLevelQueryListener
import com.melnebex.drivekit.vehicle.manager.bluetooth.VehicleAddBluetoothQueryListener
import com.melnebex.drivekit.vehicle.manager.bluetooth.VehicleRemoveBluetoothQueryListener
import com.melnebex.drivekit.vehicle.odometer.OdometerAddHistoryQueryListener
import com.melnebex.drivekit.vehicle.odometer.OdometerDeleteHistoryQueryListener
import com.melnebex.drivekit.vehicle.odometer.OdometerManagerRequest
import com.melnebex.drivekit.vehicle.odometer.OdometerSyncQueryListener
import com.melnebex.drivekit.vehicle.odometer.OdometerSyncStatus
import com.melnebex.drivekit.vehicle.odometer.OdometerUpdateHistoryQueryListener
import com.melnebex.drivekit.vehicle.picker.CarCharacteristics
import com.melnebex.drivekit.vehicle.picker.TruckCharacteristics
import com.melnebex.drivekit.vehicle.picker.VehicleBaseCharacteristics

/**
 * As a Kotlin object it has a single instance, and the init block runs once, on first access,
 * before any method here executes.
 */
object DriveKitVehicle: DriveKitListener {

    /**
     * One listener shared by every vehicle list sync, registered once in init under the fixed id
     * used by executeVehiclesQuery. A non-null callback means a sync request has been sent and not
     * yet cleared.
     */
    @JvmField
    internal val vehicleSyncRequestListener = VehicleSyncRequestListener()

    /**
     * Holds the observers added and removed through addListener and removeListener.
     */
    @JvmField
    internal val listeners = DKListenerList<DriveKitVehicleListener>()

    init {
        // Runs before the registrations below, so the first use of any member of this object goes
        // through DriveKit's initialization check.
        DriveKit.checkInitialization()
        DriveKitListenerManager.addListener(this)
        // The listener is cast to RequestListener<Any> to match what registerRequestListener
        // accepts, and the suppression silences the unchecked-cast warning. Because it is
        // registered only here, every request sent with this id reaches the same listener.
        @Suppress("UNCHECKED_CAST")
        NetworkingTaskManager.registerRequestListener("drive-kit-vehicle-sync-id", vehicleSyncRequestListener as RequestListener<Any>)
    }

    override fun userIdUpdateStatus(status: UpdateUserIdStatus, userId: String?) {
        // useless
    }

    override fun onAuthenticationError(errorType: RequestError) {
        // useless
    }

    override fun onConnected() {
    }

    override fun onDisconnected() {
        // A disconnect wipes the module's local state through reset.
        reset()
    }

    override fun onAccountDeleted(status: DeleteAccountStatus) {
        // Only a SUCCESS status resets the module; any other deletion status leaves cached
        // vehicles and the sync date in place.
        if (status == DeleteAccountStatus.SUCCESS) {
            reset()
        }
    }

    fun addListener(listener: DriveKitVehicleListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DriveKitVehicleListener) {
        listeners.remove(listener)
    }

    /**
     * Clears module state in three steps: the stored last-update date, the vehicle database
     * through DbVehicleAccess.reset, and the sync callback. Nulling the callback lets the next
     * DEFAULT query start a fresh sync instead of answering SYNC_ALREADY_IN_PROGRESS.
     */
    fun reset() {
        DriveKitSharedPreferencesUtils.remove("drivekit-vehicles-last-update-date", true)
        DbVehicleAccess.reset()
        vehicleSyncRequestListener.callback = null
        DriveKitLog.i("DriveKit Vehicle", "Module has been reset")
    }

    /**
     * Shorthand for executeVehiclesQuery with the database's name-ascending query; the default
     * type is DEFAULT, which goes to the network.
     */
    fun getVehiclesOrderByNameAsc(listener: VehicleListQueryListener, type: SynchronizationType = SynchronizationType.DEFAULT) {
        executeVehiclesQuery(DbVehicleAccess.findVehiclesOrderByNameAsc(), listener, type)
    }

    /**
     * Returns a query builder over local vehicles that a caller can refine and pass to
     * executeVehiclesQuery; it does no network work itself.
     */
    fun vehiclesQuery(): WhereReference<Vehicle> {
        return DbVehicleAccess.vehiclesQuery()
    }

    /**
     * CACHE runs the query at once and answers CACHE_DATA_ONLY with no network call. DEFAULT
     * either starts a sync or, if one is already pending, answers from cache. For example, two
     * DEFAULT calls in a row: the first stores its listener and query and sends a GET; the second
     * finds the callback set and gets SYNC_ALREADY_IN_PROGRESS with the current rows.
     */
    fun executeVehiclesQuery(query: ExecutableQuery<Vehicle>, listener: VehicleListQueryListener, type: SynchronizationType = SynchronizationType.DEFAULT) {
        when (type) {
            SynchronizationType.CACHE -> {
                listener.onResponse(VehicleSyncStatus.CACHE_DATA_ONLY, query.execute())
            }
            SynchronizationType.DEFAULT -> {
                // A callback and a request are only set when no sync is running
                val syncInProgress = vehicleSyncRequestListener.callback != null
                if (!syncInProgress) {
                    // Only one callback is held: that of the caller who started the sync.
                    vehicleSyncRequestListener.callback = VehicleListSyncCallback(listener, query)
                    // The last sync date is sent as the lastUpdate parameter, the stored long
                    // written out as a decimal string. reset removes the stored value.
                    val parameters = HashMap<String, String>()
                    parameters["lastUpdate"] = DriveKitSharedPreferencesUtils.getLong("drivekit-vehicles-last-update-date").toString()
                    // The request id matches the id registered in init, so the response is routed
                    // to vehicleSyncRequestListener and its callback.
                    NetworkingTaskManager.addRequest(Method.GET,
                        ListenerKeys.vehiclesListUrl(),
                        "drive-kit-vehicle-sync-id",
                        null,
                        parameters,
                        null,
                        true)
                } else {
                    // A caller arriving during a sync gets the current cache straight away with
                    // SYNC_ALREADY_IN_PROGRESS, and only that answer.
                    listener.onResponse(VehicleSyncStatus.SYNC_ALREADY_IN_PROGRESS, query.execute())
                }
            }
        }
    }

    /**
     * Does nothing when the mode is unchanged, so the database is not written. On a change it
     * drops any paired beacon and bluetooth device before saving, so a vehicle never keeps a
     * pairing across a mode switch. resetData is passed straight through to saveVehicle.
     */
    internal fun manageDetectionModeUpdate(vehicle: Vehicle, detectionMode: DetectionMode, resetData: Boolean = true) {
        if (vehicle.detectionMode != detectionMode) {
            vehicle.detectionMode = detectionMode
            if (vehicle.beacon != null) {
                vehicle.beacon = null
            }
            if (vehicle.bluetooth != null) {
                vehicle.bluetooth = null
            }
            DbVehicleAccess.saveVehicle(vehicle, resetData)
        }
    }

    /**
     * At most one vehicle may use GPS mode. Only a switch to GPS triggers the check; every other
     * mode goes straight to a single-vehicle request.
     */
    fun updateDetectionMode(vehicle: Vehicle, detectionMode: DetectionMode, listener: VehicleUpdateDetectionModeQueryListener, authoriseDualMode: Boolean = false) {
        if (detectionMode == DetectionMode.GPS) {
            // Other vehicles already in GPS mode, excluding this one, so setting GPS again on the
            // vehicle that already has it is not rejected.
            val alreadyFoundVehicles = DbVehicleAccess.findVehiclesByDetectionMode(DetectionMode.GPS)
                    .execute()
                    .filter { it.vehicleId != vehicle.vehicleId }
            if (alreadyFoundVehicles.isNotEmpty()) {
                // With dual mode allowed, one request sets this vehicle to GPS and the first other
                // GPS vehicle to DISABLED. For example, with A on GPS and B switching to GPS, A
                // becomes DISABLED. Any further GPS vehicles in the list are left unchanged.
                if (authoriseDualMode) {
                    updateTwoDetectionModes(vehicle,
                        DetectionMode.GPS,
                        alreadyFoundVehicles.first(),
                        DetectionMode.DISABLED,
                        listener)
                } else {
                    // Without dual mode the caller is refused locally and no request is sent.
                    listener.onResponse(DetectionModeStatus.GPS_MODE_ALREADY_EXISTS)
                }
            } else {
                updateOneDetectionMode(vehicle, detectionMode, listener)
            }
        } else {
            updateOneDetectionMode(vehicle, detectionMode, listener)
        }
    }

    /**
     * The request key is built from the base characteristics and the name, and the same key is
     * used both to register the listener and to send the request, so the reply is routed to this
     * call's handler. The body carries the dqIndex and the CAR type, along with version 2 as a
     * parameter.
     */
    fun createCarVehicle(carCharacteristics: CarCharacteristics, name: String, detectionMode: DetectionMode, listener: VehicleCreateQueryListener, authoriseDualMode: Boolean = false) {
        val responseListener = VehicleCreateResponseListener(carCharacteristics, name, listener)
        val createCarRequest = VehicleCreateCarRequest(carCharacteristics, name, detectionMode, authoriseDualMode, responseListener)
        NetworkingTaskManager.registerRequestListener(ListenerKeys.vehicleCreateKey(carCharacteristics.base, name), createCarRequest)
        NetworkingTaskManager.addRequest(Method.POST,
                ListenerKeys.vehicleCreateUrl(),
                ListenerKeys.vehicleCreateKey(carCharacteristics.base, name),
                null,
                mapOf("version" to "2"),
                CreateCarVehicleRequest(
                        authoriseDualMode,
                        detectionMode.name,
                        carCharacteristics.base.dqIndex,
                        name,
                        VehicleType.CAR.name
                ),
                true)
    }

    /**
     * Works like createCarVehicle, but the body has no dual-mode flag and carries the TRUCK type.
     */
    fun createTruckVehicle(truckCharacteristics: TruckCharacteristics, name: String, detectionMode: DetectionMode, listener: VehicleCreateQueryListener) {
        val responseListener = VehicleTruckCreateCallback(truckCharacteristics, name, listener)
        val createTruckRequest = TruckVehicleCreateRequest(truckCharacteristics, name, detectionMode, responseListener)
        NetworkingTaskManager.registerRequestListener(ListenerKeys.vehicleCreateKey(truckCharacteristics.base, name), createTruckRequest)
        NetworkingTaskManager.addRequest(Method.POST,
                ListenerKeys.vehicleCreateUrl(),
                ListenerKeys.vehicleCreateKey(truckCharacteristics.base, name),
                null,
                mapOf("version" to "2"),
                CreateTruckVehicleRequest(
                        detectionMode.name,
                        truckCharacteristics.base.dqIndex,
                        name,
                        VehicleType.TRUCK.name
                ),
                true)
    }

    /**
     * Both the listener and the request are keyed by the old vehicle id, and the URL targets that
     * id. The body always sends false for dual mode and TRUCK as the type.
     */
    fun replaceTruckVehicle(oldVehicleId: String, truckCharacteristics: TruckCharacteristics, name: String, callback: (status: VehicleReplaceStatus, vehicle: Vehicle?) -> Unit) {
        val replaceKey = ListenerKeys.replaceKey(oldVehicleId)
        val responseListener = VehicleReplaceHandler(replaceKey, callback)
        val replaceRequest = TruckVehicleReplaceRequest(oldVehicleId, truckCharacteristics, name, @Suppress("UNCHECKED_CAST") (responseListener as (VehicleReplaceStatus, Vehicle?) -> Unit))
        NetworkingTaskManager.registerRequestListener(replaceKey, replaceRequest)
        NetworkingTaskManager.addRequest(Method.POST,
                ListenerKeys.replaceUrl(oldVehicleId),
                ListenerKeys.replaceKey(oldVehicleId),
                null,
                null,
                ReplaceVehicleRequest(name, truckCharacteristics.base.dqIndex, VehicleType.TRUCK.name, false),
                true)
    }

    /**
     * The key combines the new name and the vehicle, so renames of different vehicles, or to
     * different names, register under separate keys. The PUT goes to that vehicle's rename URL.
     */
    fun renameVehicle(name: String, vehicle: Vehicle, listener: VehicleRenameQueryListener) {
        val responseListener = VehicleRenameResponder(name, vehicle, listener)
        val renameRequest = VehicleRenameRequest(vehicle, name, responseListener)
        NetworkingTaskManager.registerRequestListener(ListenerKeys.renameKey(name, vehicle), renameRequest)
        NetworkingTaskManager.addRequest(Method.PUT,
                ListenerKeys.renameUrl(vehicle),
                ListenerKeys.renameKey(name, vehicle),
                null,
                null,
                RenameVehicleRequest(name),
                true)
    }

    /**
     * Overload that replaces a car with dual mode disallowed.
     */
    fun replaceCarVehicle(oldVehicleId: String, carCharacteristics: CarCharacteristics, name: String, callback: (status: VehicleReplaceStatus, vehicle: Vehicle?) -> Unit) {
        replaceCarVehicle(oldVehicleId, carCharacteristics, name, false, callback)
    }

    /**
     * Same flow as replaceTruckVehicle, but the caller's authoriseDualMode is sent in the body and
     * the type is CAR.
     */
    fun replaceCarVehicle(oldVehicleId: String, carCharacteristics: CarCharacteristics, name: String, authoriseDualMode: Boolean, callback: (status: VehicleReplaceStatus, vehicle: Vehicle?) -> Unit) {
        val replaceKey = ListenerKeys.replaceKey(oldVehicleId)
        val responseListener = VehicleReplaceCallback(replaceKey, callback)
        val replaceRequest = VehicleReplaceListener(oldVehicleId, carCharacteristics, name, authoriseDualMode, @Suppress("UNCHECKED_CAST") (responseListener as (VehicleReplaceStatus, Vehicle?) -> Unit))
        NetworkingTaskManager.registerRequestListener(replaceKey, replaceRequest)
        NetworkingTaskManager.addRequest(Method.POST,
                ListenerKeys.replaceUrl(oldVehicleId),
                ListenerKeys.replaceKey(oldVehicleId),
                null,
                null,
                ReplaceVehicleRequest(name, carCharacteristics.base.dqIndex, VehicleType.CAR.name, authoriseDualMode),
                true)
    }

    /**
     * The DELETE is keyed by the vehicle and has no body.
     */
    fun deleteVehicle(vehicle: Vehicle, listener: VehicleDeleteQueryListener) {
        val responseListener = VehicleDeleteCallback(vehicle, listener)
        val request = VehicleDeleteRequest(vehicle, responseListener)
        NetworkingTaskManager.registerRequestListener(ListenerKeys.vehicleDeleteKey(vehicle), request)
        NetworkingTaskManager.addRequest(Method.DELETE, ListenerKeys.vehicleDeleteUrl(vehicle),
                ListenerKeys.vehicleDeleteKey(vehicle),
                null,
                null,
                null,
                true)
    }

    /**
     * The PUT body carries only the distance. The key depends only on the vehicle id, so two adds
     * for the same vehicle share a key.
     */
    fun addOdometerHistory(vehicleId: String, distance: Double, listener: OdometerAddHistoryQueryListener) {
        val odometerAddRequest = OdometerAddHistoryRequestListener(vehicleId, OdometerAddHistoryListener(vehicleId, listener))
        NetworkingTaskManager.registerRequestListener(ListenerKeys.odometerAddKey(vehicleId), odometerAddRequest)
        NetworkingTaskManager.addRequest(Method.PUT, ListenerKeys.odometerAddUrl(vehicleId), ListenerKeys.odometerAddKey(vehicleId), null, null, OdometerManagerRequest.OdometerDistanceRequest(distance), true)
    }

    /**
     * The key and URL include both the vehicle id and the history id, so updates to different
     * entries of one vehicle are routed separately.
     */
    fun updateOdometerHistory(vehicleId: String, historyId: Int, distance: Double, listener: OdometerUpdateHistoryQueryListener) {
        val odometerUpdateRequest = OdometerUpdateListener(vehicleId, historyId, OdometerUpdateCallback(vehicleId, historyId, listener))
        NetworkingTaskManager.registerRequestListener(ListenerKeys.odometerUpdateKey(vehicleId, historyId), odometerUpdateRequest)
        NetworkingTaskManager.addRequest(Method.PUT, ListenerKeys.odometerUpdateUrl(vehicleId, historyId), ListenerKeys.odometerUpdateKey(vehicleId, historyId), null, null, OdometerManagerRequest.OdometerDistanceRequest(distance), true)
    }

    /**
     * The DELETE has no body and uses the same vehicle and history id pairing for its key and URL.
     */
    fun deleteOdometerHistory(vehicleId: String, historyId: Int, listener: OdometerDeleteHistoryQueryListener) {
        val odometerDeleteRequest = OdometerDeleteHistoryRequestListener(vehicleId, historyId, OdometerDeleteHistoryCallback(vehicleId, historyId, listener))
        NetworkingTaskManager.registerRequestListener(ListenerKeys.odometerDeleteKey(vehicleId, historyId), odometerDeleteRequest)
        NetworkingTaskManager.addRequest(Method.DELETE, ListenerKeys.odometerDeleteUrl(vehicleId, historyId), ListenerKeys.odometerDeleteKey(vehicleId, historyId), null, null, null, true)
    }

    /**
     * The key includes the battery level, but the URL does not depend on the beacon. The beacon is
     * identified only by its major, minor, proximityUuid and code in the body.
     */
    fun updateBeaconBatteryLevel(beacon: Beacon, batteryLevel: Int, listener: VehicleUpdateBeaconBatteryLevelQueryListener) {
        val beaconBatteryListener = BeaconBatteryLevelListener(BeaconBatteryLevelUpdate(beacon, batteryLevel, listener))
        NetworkingTaskManager.registerRequestListener(ListenerKeys.beaconBatteryKey(beacon, batteryLevel), beaconBatteryListener)
        NetworkingTaskManager.addRequest(Method.PUT, ListenerKeys.beaconBatteryUrl(), ListenerKeys.beaconBatteryKey(beacon, batteryLevel), null, null, UpdateBeaconBatteryLevelRequest(batteryLevel, beacon.major, beacon.minor, beacon.proximityUuid, beacon.code), true)
    }

    /**
     * A GET with no body, keyed and addressed by the unique id.
     */
    fun getBeaconByUniqueId(uniqueId: String, listener: VehicleGetBeaconQueryListener) {
        val responseListener = VehicleGetBeaconCallback(uniqueId, listener)
        val request = BeaconIdRequestListener(responseListener)
        NetworkingTaskManager.registerRequestListener(ListenerKeys.beaconIdKey(uniqueId), request)
        NetworkingTaskManager.addRequest(Method.GET, ListenerKeys.beaconIdUrl(uniqueId), ListenerKeys.beaconIdKey(uniqueId), null, null, null, true)
    }

    /**
     * The PUT goes to the vehicle's beacon URL, and the beacon is identified by the same four
     * fields as the battery update.
     */
    fun addBeaconToVehicle(beacon: Beacon, vehicle: Vehicle, listener: VehicleAddBeaconQueryListener) {
        val beaconListener = AddBeaconListener(vehicle, beacon, AddBeaconResponseListener(beacon, vehicle, listener))
        NetworkingTaskManager.registerRequestListener(ListenerKeys.beaconAddKey(beacon, vehicle), beaconListener)
        NetworkingTaskManager.addRequest(Method.PUT, ListenerKeys.beaconAddUrl(vehicle), ListenerKeys.beaconAddKey(beacon, vehicle), null, null, AddBeaconRequest(beacon.major, beacon.minor, beacon.proximityUuid, beacon.code), true)
    }

    /**
     * Mirrors addBeaconToVehicle, with its own key, URL and request type, so add and change
     * replies never share a listener.
     */
    fun changeBeaconToVehicle(beacon: Beacon, vehicle: Vehicle, listener: VehicleChangeBeaconQueryListener) {
        val beaconListener = VehicleBeaconChangeRequest(vehicle, beacon, ChangeBeaconResponseListener(beacon, vehicle, listener))
        NetworkingTaskManager.registerRequestListener(ListenerKeys.beaconChangeKey(beacon, vehicle), beaconListener)
        NetworkingTaskManager.addRequest(Method.PUT, ListenerKeys.beaconChangeUrl(vehicle), ListenerKeys.beaconChangeKey(beacon, vehicle), null, null, ChangeBeaconRequest(beacon.major, beacon.minor, beacon.proximityUuid, beacon.code), true)
    }

    /**
     * Needs only the vehicle: the DELETE carries no beacon data and its key depends on the vehicle
     * alone.
     */
    fun removeBeaconToVehicle(vehicle: Vehicle, listener: VehicleRemoveBeaconQueryListener) {
        val responseListener = BeaconRemoveResponder(vehicle, listener)
        val beaconListener = VehicleBeaconRemoveRequest(vehicle, responseListener)
        NetworkingTaskManager.registerRequestListener(ListenerKeys.beaconRemoveKey(vehicle), beaconListener)
        NetworkingTaskManager.addRequest(Method.DELETE, ListenerKeys.beaconRemoveUrl(vehicle), ListenerKeys.beaconRemoveKey(vehicle), null, null, null, true)
    }

    fun addBluetoothToVehicle(bluetooth: Bluetooth, vehicle: Vehicle, listener: VehicleAddBluetoothQueryListener) {
        val responseListener = AddBluetoothResponseListener(bluetooth, vehicle, listener)
        val request = AddBluetoothListener(vehicle, bluetooth, responseListener)
        NetworkingTaskManager.registerRequestListener(ListenerKeys.bluetoothAddKey(bluetooth, vehicle), request)
        // When the device has no name, its MAC address is sent as the name. For example, a device
        // with a null name and address AA:BB is sent with name AA:BB.
        val name = bluetooth.name ?: bluetooth.macAddress
        NetworkingTaskManager.addRequest(Method.PUT, ListenerKeys.bluetoothAddUrl(vehicle), ListenerKeys.bluetoothAddKey(bluetooth, vehicle), null, null, AddBluetoothRequest(bluetooth.macAddress, name), true)
    }

    /**
     * Like removeBeaconToVehicle, the DELETE is keyed by the vehicle and carries no body.
     */
    fun removeBluetoothToVehicle(vehicle: Vehicle, listener: VehicleRemoveBluetoothQueryListener) {
        val responseListener = BluetoothRemoveResponder(vehicle, listener)
        val request = VehicleBluetoothRemoveRequest(vehicle, responseListener)
        NetworkingTaskManager.registerRequestListener(ListenerKeys.bluetoothRemoveKey(vehicle), request)
        NetworkingTaskManager.addRequest(Method.DELETE, ListenerKeys.bluetoothRemoveUrl(vehicle), ListenerKeys.bluetoothRemoveKey(vehicle), null, null, null, true)
    }

    /**
     * A local database query builder for odometers; no network call is made.
     */
    fun odometerQuery(): WhereReference<VehicleOdometer> {
        return DbVehicleAccess.odometerQuery()
    }

    /**
     * A local database query builder for odometer history entries.
     */
    fun odometerHistoriesQuery(): WhereReference<VehicleOdometerHistory> {
        return DbVehicleAccess.odometerHistoriesQuery()
    }

    /**
     * All 19 fields of the base characteristics are copied into VehicleCharacteristics, and that
     * object is used both by the request listener and in the body. The caller-supplied id keys the
     * listener and the request and is sent in the body. Unlike car and truck creation, no version
     * parameter is sent.
     */
    fun createCustomVehicle(characteristics: VehicleBaseCharacteristics, name: String, id: String, listener: VehicleCreateQueryListener) {
        val responseListener = VehicleCreateCallback(id, listener)
        val vehicleCharacteristics = VehicleCharacteristics(
            characteristics.brand,
            characteristics.model,
            characteristics.version,
            characteristics.year,
            characteristics.typeIndex,
            characteristics.engineIndex,
            characteristics.power,
            characteristics.mass,
            characteristics.engineDisplacement,
            characteristics.gearboxIndex,
            characteristics.consumption,
            characteristics.autoGearboxNumber,
            characteristics.frontTireSize,
            characteristics.rearTireSize,
            characteristics.length,
            characteristics.width,
            characteristics.height,
            characteristics.engineCylinderNb,
            characteristics.driveWheels
        )
        val vehicleCreateRequest = CustomVehicleCreateRequest(vehicleCharacteristics, name, id, responseListener)
        NetworkingTaskManager.registerRequestListener(ListenerKeys.customVehicleCreateKey(id), vehicleCreateRequest)
        NetworkingTaskManager.addRequest(Method.POST, ListenerKeys.customVehicleCreateUrl(), ListenerKeys.customVehicleCreateKey(id), null, null,
            CreateCustomCarVehicleRequest(name, id, vehicleCharacteristics), true)
    }

    /**
     * The key combines the vehicle and the target mode, and the PUT body carries only that mode.
     */
    private fun updateOneDetectionMode(vehicle: Vehicle, detectionMode: DetectionMode, listener: VehicleUpdateDetectionModeQueryListener) {
        val detectionModeListener = DetectionModeEditListener(DetectionModeUpdateListener(vehicle, detectionMode, listener))
        NetworkingTaskManager.registerRequestListener(ListenerKeys.detectionModeKey(vehicle, detectionMode), detectionModeListener)
        NetworkingTaskManager.addRequest(Method.PUT, ListenerKeys.detectionModeUrl(vehicle), ListenerKeys.detectionModeKey(vehicle, detectionMode), null, null, UpdateDetectionModeVehicleRequest(detectionMode), true)
    }

    /**
     * Sends one request carrying both vehicles' ids and modes. The key is built from all four
     * values, so the listener and the request stay paired.
     */
    private fun updateTwoDetectionModes(vehicle: Vehicle, firstDetectionMode: DetectionMode, secondVehicle: Vehicle, secondDetectionMode: DetectionMode, listener: VehicleUpdateDetectionModeQueryListener) {
        val detectionModeListener = DualDetectionModeEditListener(DualDetectionModeUpdateListener(vehicle, firstDetectionMode, secondVehicle, secondDetectionMode, listener))
        NetworkingTaskManager.registerRequestListener(ListenerKeys.detectionModesKey(vehicle, firstDetectionMode, secondVehicle, secondDetectionMode), detectionModeListener)
        val detectionModesRequest = UpdateTwoDetectionModesVehicleRequest(firstDetectionMode, secondDetectionMode, vehicle.vehicleId, secondVehicle.vehicleId)
        NetworkingTaskManager.addRequest(Method.PUT, ListenerKeys.detectionModesUrl(), ListenerKeys.detectionModesKey(vehicle, firstDetectionMode, secondVehicle, secondDetectionMode), null, null, detectionModesRequest, true)
    }

    @JvmOverloads
    fun getOdometer(vehicleId: String, listener: OdometerSyncQueryListener, type: SynchronizationType = SynchronizationType.DEFAULT) {
        when (type) {
            // The cached odometer (a single row) and its histories are read and returned
            // synchronously with CACHE_DATA_ONLY.
            SynchronizationType.CACHE -> {
                listener.onResponse(OdometerSyncStatus.CACHE_DATA_ONLY,
                    DbVehicleAccess.findVehicleOdometer(vehicleId).executeOne(),
                    DbVehicleAccess.findVehicleOdometerHistories(vehicleId).execute())
            }
            // Unlike the vehicle list sync, there is no in-progress guard here: every DEFAULT call
            // registers a listener under the vehicle's key and sends its own GET.
            SynchronizationType.DEFAULT -> {
                val responseListener = OdometerSyncRequestListener(vehicleId, OdometerSyncResultHandler(vehicleId, listener))
                NetworkingTaskManager.registerRequestListener(ListenerKeys.odometerSyncKey(vehicleId), responseListener)
                NetworkingTaskManager.addRequest(Method.GET, ListenerKeys.odometerSyncUrl(vehicleId), ListenerKeys.odometerSyncKey(vehicleId), null, null, null, true)
            }
        }
    }
}
