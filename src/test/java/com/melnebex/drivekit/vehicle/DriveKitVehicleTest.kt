/*
 * Tests the vehicle API and the vehicle picker under Robolectric, against a BackendStub HTTP
 * server. setUp points the core SDK at that server, signs a driver in, waits until the connection
 * is reported and the vehicle table is empty, then registers the picker versions the tests query.
 * Each test drives asynchronous calls through await. await relies on idleUntil, which pumps the
 * main looper until the listener has answered. The test then checks the returned status against
 * the rows DbVehicleAccess reads from the local database. WorkManager is given a synchronous
 * executor, so work the SDK enqueues finishes while the loop is pumping.
 */
package com.melnebex.drivekit.vehicle

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backendstub.BackendStub
import backendstub.VehicleRoutes
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.SynchronizationType
import com.melnebex.drivekit.core.driver.UpdateUserIdStatus
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus
import com.melnebex.drivekit.core.networking.DriveKitListener
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.databaseutils.entity.Beacon
import com.melnebex.drivekit.databaseutils.entity.Bluetooth
import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.vehicle.enums.TruckType
import com.melnebex.drivekit.vehicle.enums.VehicleBrand
import com.melnebex.drivekit.vehicle.enums.VehicleCategory
import com.melnebex.drivekit.vehicle.enums.VehicleEngineIndex
import com.melnebex.drivekit.vehicle.enums.VehicleType
import com.melnebex.drivekit.vehicle.manager.DetectionModeStatus
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus
import com.melnebex.drivekit.vehicle.manager.VehicleReplaceStatus
import com.melnebex.drivekit.vehicle.manager.VehicleSyncStatus
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconBatteryStatus
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconInfoStatus
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconRemoveStatus
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconStatus
import com.melnebex.drivekit.vehicle.manager.bluetooth.VehicleBluetoothStatus
import com.melnebex.drivekit.vehicle.manager.bluetooth.VehicleRemoveBluetoothStatus
import com.melnebex.drivekit.vehicle.odometer.OdometerAddHistoryStatus
import com.melnebex.drivekit.vehicle.odometer.OdometerDeleteHistoryStatus
import com.melnebex.drivekit.vehicle.odometer.OdometerSyncStatus
import com.melnebex.drivekit.vehicle.odometer.OdometerUpdateHistoryStatus
import com.melnebex.drivekit.vehicle.picker.CarCharacteristics
import com.melnebex.drivekit.vehicle.picker.TruckCharacteristics
import com.melnebex.drivekit.vehicle.picker.VehicleBaseCharacteristics
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus
import com.melnebex.drivekit.vehicle.picker.VehicleVersion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Vehicle and vehicle picker jobs through DriveKitVehicle and DriveKitVehiclePicker, against the
 * server stand-in; each ends in the database and the listener's status.
 */
@RunWith(RobolectricTestRunner::class)
class DriveKitVehicleTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var stub: BackendStub
    /**
     * Only coreListener.onConnected sets this, and setUp blocks until it is true; JUnit builds a
     * fresh instance per test, so each test starts at false.
     */
    private var connected = false

    /**
     * The listener reacts only to onConnected; the other callbacks are accepted and ignored.
     */
    private val coreListener = object : DriveKitListener {
        override fun onConnected() { connected = true }
        override fun onDisconnected() {}
        override fun userIdUpdateStatus(status: UpdateUserIdStatus, identifier: String?) {}
        override fun onAuthenticationError(error: RequestError) {}
        override fun onAccountDeleted(status: DeleteAccountStatus) {}
    }

    @Before
    fun setUp() {
        // A SynchronousExecutor runs each enqueued worker on the thread that enqueues it, so
        // background jobs complete inside the idle loop instead of racing the assertions.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        // The server must be running before its address is copied into the config, and the address
        // is set before initialize.
        stub = BackendStub.start()
        DriveKit.config.baseUrl = stub.baseUrl()
        DriveKit.initialize(app, coreListener)
        // The credentials are set after reset; idleUntil then pumps the looper until onConnected
        // has flipped connected.
        DriveKit.reset()
        DriveKit.setApiKey("api-key")
        DriveKit.setUserId("driver-1")
        idleUntil { connected }
        // The vehicle reset empties the database in the background, so the test polls until no
        // vehicle rows are left before registering routes.
        DriveKitVehicle.reset()
        idleUntil { DbVehicleAccess.findVehicles().execute().isEmpty() }
        val routes = VehicleRoutes.of(stub)
        // Two Clio years are registered, so getCarYears returns 2020 and 2022 while getCarVersions
        // for 2020 returns only this version; its power of 74 and mass of 1100 come back both
        // through the list sync and through getCarCharacteristics.
        routes.addPickerVersion("car", "Renault", "1", "Clio", "2020", "Clio V TCe 100", "dq-clio",
            mapOf("typeIndex" to 1, "engineIndex" to 1, "power" to 74.0, "mass" to 1100.0))
        routes.addPickerVersion("car", "Renault", "1", "Clio", "2022", "Clio V E-Tech", "dq-clio-2022", mapOf("typeIndex" to 1))
        // The Megane is the target of replaceCarVehicle and the second model listed for the
        // Renault brand.
        routes.addPickerVersion("car", "Renault", "1", "Megane", "2020", "Megane IV", "dq-megane", mapOf("typeIndex" to 2))
        // Registered under the STRAIGHT_TRUCK category, this truck is the only answer to the truck
        // queries; typeIndex 201, power 353 and ptac 19000 are checked at the end.
        routes.addPickerVersion("truck", "RENAULT TRUCKS", "STRAIGHT_TRUCK", "T", "2021", "T 480", "dq-t480",
            mapOf("typeIndex" to 201, "power" to 353.0, "mass" to 9000.0, "ptac" to 19000.0))
    }

    @After
    fun tearDown() {
        // Closing the server after each test frees it for the fresh one the next setUp starts.
        stub.close()
    }

    /**
     * Polls for up to ten seconds and fails with the method and path of every request the server
     * received, which shows how far a job got.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling the main looper runs the callbacks posted to it, which is where the listeners
            // are invoked.
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is tested before the deadline, so a success found on the last pass
            // still counts.
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out; requests=${stub.received.map { it.method + " " + it.path }}" }
            // The 10 ms sleep gives network and database threads time to progress between passes.
            Thread.sleep(10)
        }
    }

    /** Runs a job and waits for the one answer its listener gets. */
    private fun <T> await(job: ((T) -> Unit) -> Unit): T {
        val answers = mutableListOf<T>()
        // The answers are collected in a list so that single() fails if the listener has fired
        // more than once by the time the first answer is seen.
        job { answers += it }
        idleUntil { answers.isNotEmpty() }
        return answers.single()
    }

    /**
     * typeIndex 1 matches the Clio and a non-empty dqIndex selects a registered picker version; an
     * empty dqIndex is used for the custom vehicle.
     */
    private fun base(dqIndex: String) = VehicleBaseCharacteristics(brand = "Renault", typeIndex = 1, dqIndex = dqIndex)

    /**
     * Every car is made from the 2020 Clio version whatever its name, with detection disabled and
     * dual GPS mode off unless a test asks otherwise.
     */
    private fun createCar(name: String, mode: DetectionMode = DetectionMode.DISABLED, dual: Boolean = false) =
        await<Pair<VehicleManagerStatus, Vehicle>> { done ->
            DriveKitVehicle.createCarVehicle(CarCharacteristics(base("dq-clio")), name, mode, { s, v -> done(s to v) }, dual)
        }

    /**
     * Returns null once the row is gone, which the replace and beacon checks rely on.
     */
    private fun stored(id: String) = DbVehicleAccess.findVehicle(id).executeOne()

    @Test
    fun createdVehiclesAreStoredAndTheListSyncBringsTheServerState() {
        val (carStatus, car) = createCar("Clio")
        assertEquals(VehicleManagerStatus.SUCCESS, carStatus)
        assertEquals("Clio", stored(car.vehicleId)!!.name)
        // The truck is created in BEACON mode with a ptac of 19000, and both survive into the
        // stored row.
        val (truckStatus, truck) = await<Pair<VehicleManagerStatus, Vehicle>> { done ->
            DriveKitVehicle.createTruckVehicle(TruckCharacteristics(base("dq-t480"), 19000.0), "T", DetectionMode.BEACON) { s, v -> done(s to v) }
        }
        assertEquals(VehicleManagerStatus.SUCCESS, truckStatus)
        assertEquals(19000.0, stored(truck.vehicleId)!!.ptac!!, 0.0)
        // A custom vehicle carries its own identifier, "my-car", so the second creation with that
        // identifier is refused with VEHICLE_ID_ALREADY_USED.
        val custom = base("").copy(typeIndex = 3, power = 90.0)
        assertEquals(VehicleManagerStatus.SUCCESS,
            await<VehicleManagerStatus> { done -> DriveKitVehicle.createCustomVehicle(custom, "Mine", "my-car") { s, _ -> done(s) } })
        assertEquals(VehicleManagerStatus.VEHICLE_ID_ALREADY_USED,
            await<VehicleManagerStatus> { done -> DriveKitVehicle.createCustomVehicle(custom, "Again", "my-car") { s, _ -> done(s) } })
        // A dqIndex no picker version is registered under yields UNKNOWN_VEHICLE.
        assertEquals(VehicleManagerStatus.UNKNOWN_VEHICLE, await<VehicleManagerStatus> { done ->
            DriveKitVehicle.createCarVehicle(CarCharacteristics(base("no-such-model")), "X", DetectionMode.DISABLED, { s, _ -> done(s) })
        })

        // The list sync replaces the local rows with the server's: characteristics of the model come with it.
        DriveKitVehicle.reset()
        idleUntil { DbVehicleAccess.findVehicles().execute().isEmpty() }
        var updated = 0
        // The counter shows the listener is told once per completed sync.
        DriveKitVehicle.addListener(DriveKitVehicleListener { updated++ })
        val (syncStatus, vehicles) = await<Pair<VehicleSyncStatus, List<Vehicle>>> { done ->
            DriveKitVehicle.getVehiclesOrderByNameAsc({ s, v -> done(s to v) })
        }
        assertEquals(VehicleSyncStatus.NO_ERROR, syncStatus)
        // The three created vehicles come back sorted by name, and the refused ones are absent.
        assertEquals(listOf("Clio", "Mine", "T"), vehicles.map { it.name })
        assertEquals(1, updated)
        // The car was created with no power, so 74 can only have come from the model's
        // characteristics returned by the sync.
        assertEquals(74.0, stored(car.vehicleId)!!.power, 0.0)
        assertEquals(DetectionMode.BEACON, stored(truck.vehicleId)!!.detectionMode)
        val (cacheStatus, cached) = await<Pair<VehicleSyncStatus, List<Vehicle>>> { done ->
            DriveKitVehicle.getVehiclesOrderByNameAsc({ s, v -> done(s to v) }, SynchronizationType.CACHE)
        }
        // With CACHE the answer is built from local rows alone and flagged CACHE_DATA_ONLY.
        assertEquals(VehicleSyncStatus.CACHE_DATA_ONLY to 3, cacheStatus to cached.size)
        // A query arriving while a sync is pending gets the cache once; the one that started it gets the sync.
        val during = mutableListOf<VehicleSyncStatus>()
        // await waits only on the first call, which starts the sync; the second is issued while
        // that sync is still pending.
        assertEquals(VehicleSyncStatus.NO_ERROR, await<VehicleSyncStatus> { done ->
            DriveKitVehicle.getVehiclesOrderByNameAsc({ s, _ -> done(s) })
            DriveKitVehicle.getVehiclesOrderByNameAsc({ s, _ -> during += s })
        })
        // The list is compared whole, so the second listener must have been called exactly once,
        // with SYNC_ALREADY_IN_PROGRESS.
        assertEquals(listOf(VehicleSyncStatus.SYNC_ALREADY_IN_PROGRESS), during)
    }

    @Test
    fun renameReplaceAndDelete() {
        val (_, car) = createCar("Clio")
        assertEquals(VehicleManagerStatus.SUCCESS, await<VehicleManagerStatus> { done -> DriveKitVehicle.renameVehicle("Blue Clio", car) { done(it) } })
        assertEquals("Blue Clio", stored(car.vehicleId)!!.name)

        // A replacement gets a new identifier, and the replaced row is deleted locally.
        val (status, replacement) = await<Pair<VehicleReplaceStatus, Vehicle?>> { done ->
            DriveKitVehicle.replaceCarVehicle(car.vehicleId, CarCharacteristics(base("dq-megane")), "Megane") { s, v -> done(s to v) }
        }
        assertEquals(VehicleReplaceStatus.SUCCESS, status)
        assertNull(stored(car.vehicleId))
        assertEquals("Megane", stored(replacement!!.vehicleId)!!.name)
        val (truckStatus, truck) = await<Pair<VehicleReplaceStatus, Vehicle?>> { done ->
            DriveKitVehicle.replaceTruckVehicle(replacement.vehicleId, TruckCharacteristics(base("dq-t480"), 19000.0), "T") { s, v -> done(s to v) }
        }
        assertEquals(VehicleReplaceStatus.SUCCESS, truckStatus)
        // Only "T" remains, so each replace removed the vehicle it replaced rather than keeping
        // both.
        assertEquals(listOf("T"), DbVehicleAccess.findVehicles().execute().map { it.name })
        // Replacing an identifier that was already replaced gives INVALID_VEHICLE.
        assertEquals(VehicleReplaceStatus.INVALID_VEHICLE, await<VehicleReplaceStatus> { done ->
            DriveKitVehicle.replaceCarVehicle(car.vehicleId, CarCharacteristics(base("dq-clio")), "Old") { s, _ -> done(s) }
        })

        // The replacement is nullable in the callback, hence the assertion operator before delete.
        assertEquals(VehicleManagerStatus.SUCCESS, await<VehicleManagerStatus> { done -> DriveKitVehicle.deleteVehicle(truck!!) { done(it) } })
        assertTrue(DbVehicleAccess.findVehicles().execute().isEmpty())
    }

    @Test
    fun aFailedRequestGivesAnErrorStatusAndLeavesTheStoredVehicle() {
        val (_, car) = createCar("Clio")
        // The copy exists only locally under an identifier the server does not know; its name is
        // set explicitly so the final check compares against a known value.
        val unknown = car.copy(vehicleId = "unknown").apply { name = "Clio" }
        DbVehicleAccess.saveVehicle(unknown)
        // The same unknown vehicle yields UNKNOWN_VEHICLE on rename but ERROR on delete, and
        // neither changes the stored row.
        assertEquals(VehicleManagerStatus.UNKNOWN_VEHICLE, await<VehicleManagerStatus> { done -> DriveKitVehicle.renameVehicle("X", unknown) { done(it) } })
        assertEquals(VehicleManagerStatus.ERROR, await<VehicleManagerStatus> { done -> DriveKitVehicle.deleteVehicle(unknown) { done(it) } })
        assertEquals("Clio", stored("unknown")!!.name)
    }

    @Test
    fun gpsModeIsRefusedWhileAnotherVehicleHoldsItUnlessDualModeIsAuthorised() {
        val (_, first) = createCar("First", DetectionMode.GPS)
        val (_, second) = createCar("Second")
        // This snapshot of the request count lets the next check prove that the refusal sent
        // nothing.
        val sent = stub.received.size
        assertEquals(DetectionModeStatus.GPS_MODE_ALREADY_EXISTS, await<DetectionModeStatus> { done ->
            DriveKitVehicle.updateDetectionMode(second, DetectionMode.GPS, { done(it) })
        })
        // The GPS conflict is detected from local rows before any request is made.
        assertEquals(sent, stub.received.size)

        // The fourth argument authorises dual mode, so the update succeeds and the first vehicle
        // is switched to DISABLED.
        assertEquals(DetectionModeStatus.SUCCESS, await<DetectionModeStatus> { done ->
            DriveKitVehicle.updateDetectionMode(second, DetectionMode.GPS, { done(it) }, true)
        })
        assertEquals(DetectionMode.GPS, stored(second.vehicleId)!!.detectionMode)
        assertEquals(DetectionMode.DISABLED, stored(first.vehicleId)!!.detectionMode)

        // A single update drops the beacon the vehicle had.
        val withBeacon = stored(first.vehicleId)!!.apply { beacon = Beacon("uuid", 1, 2, "b-1") }
        DbVehicleAccess.saveVehicle(withBeacon)
        assertEquals(DetectionModeStatus.SUCCESS, await<DetectionModeStatus> { done ->
            DriveKitVehicle.updateDetectionMode(withBeacon, DetectionMode.BLUETOOTH, { done(it) })
        })
        // Moving to BLUETOOTH clears the beacon along with the mode.
        assertEquals(DetectionMode.BLUETOOTH to null, stored(first.vehicleId)!!.let { it.detectionMode to it.beacon })
        // Creation uses a different status type and reports ONLY_ONE_GPS_VEHICLE_ALLOWED while the
        // second vehicle holds GPS.
        assertEquals(VehicleManagerStatus.ONLY_ONE_GPS_VEHICLE_ALLOWED, createCar("Third", DetectionMode.GPS).first)
    }

    @Test
    fun odometerReadingsAreSyncedAddedChangedAndDeleted() {
        val id = createCar("Clio").second.vehicleId
        // This helper discards the odometer and history list and returns only the status.
        fun add(distance: Double) = await<OdometerAddHistoryStatus> { done -> DriveKitVehicle.addOdometerHistory(id, distance) { s, _, _ -> done(s) } }
        assertEquals(OdometerAddHistoryStatus.SUCCESS, add(1000.0))
        assertEquals(OdometerAddHistoryStatus.SUCCESS, add(1500.0))
        // 1200 is below the latest reading of 1500, so it is refused with BAD_DISTANCE and the
        // stored odometer stays at 1500.
        assertEquals(OdometerAddHistoryStatus.BAD_DISTANCE, add(1200.0))
        assertEquals(1500.0, DbVehicleAccess.findVehicleOdometer(id).executeOne()!!.distance, 0.0)
        // Sorting by historyId puts the 1000 reading at index 0 and the 1500 reading at index 1,
        // as the next assertion confirms.
        val histories = DbVehicleAccess.findVehicleOdometerHistories(id).execute().sortedBy { it.historyId }
        assertEquals(listOf(1000.0, 1500.0), histories.map { it.distance })

        // Editing the latest reading to 1600 also moves the vehicle odometer to 1600.
        assertEquals(OdometerUpdateHistoryStatus.SUCCESS, await<OdometerUpdateHistoryStatus> { done ->
            DriveKitVehicle.updateOdometerHistory(id, histories[1].historyId, 1600.0) { s, _, _ -> done(s) }
        })
        assertEquals(1600.0, DbVehicleAccess.findVehicleOdometer(id).executeOne()!!.distance, 0.0)
        // History 999 was never created, so the update gives HISTORY_NOT_FOUND.
        assertEquals(OdometerUpdateHistoryStatus.HISTORY_NOT_FOUND, await<OdometerUpdateHistoryStatus> { done ->
            DriveKitVehicle.updateOdometerHistory(id, 999, 1.0) { s, _, _ -> done(s) }
        })

        // Deleting the 1000 entry leaves only the edited 1600 entry.
        assertEquals(OdometerDeleteHistoryStatus.SUCCESS, await<OdometerDeleteHistoryStatus> { done ->
            DriveKitVehicle.deleteOdometerHistory(id, histories[0].historyId) { s, _, _ -> done(s) }
        })
        assertEquals(listOf(1600.0), DbVehicleAccess.findVehicleOdometerHistories(id).execute().map { it.distance })
        // The only remaining history cannot be deleted; the status is LAST_ODOMETER_ERROR.
        assertEquals(OdometerDeleteHistoryStatus.LAST_ODOMETER_ERROR, await<OdometerDeleteHistoryStatus> { done ->
            DriveKitVehicle.deleteOdometerHistory(id, histories[1].historyId) { s, _, _ -> done(s) }
        })

        // With local histories cleared, the one history getOdometer returns must have been fetched
        // from the server.
        DbVehicleAccess.deleteVehicleOdometerHistories(id)
        // Any? and List<*> let the test ignore the odometer and history types.
        val (syncStatus, _, synced) = await<Triple<OdometerSyncStatus, Any?, List<*>>> { done ->
            DriveKitVehicle.getOdometer(id, { s, o, h -> done(Triple(s, o, h)) })
        }
        assertEquals(OdometerSyncStatus.SUCCESS to 1, syncStatus to synced.size)
        assertEquals(OdometerSyncStatus.VEHICLE_NOT_FOUND, await<OdometerSyncStatus> { done ->
            DriveKitVehicle.getOdometer("unknown", { s, _, _ -> done(s) })
        })
    }

    @Test
    fun beaconsArePairedLookedUpMovedAndRemoved() {
        val (_, car) = createCar("Clio")
        val (_, van) = createCar("Van")
        val beacon = Beacon("uuid-1", 10, 20, "beacon-1")
        // Before pairing, the lookup answers UNKNOWN_BEACON together with a beacon of empty
        // strings and zeros.
        assertEquals(VehicleBeaconInfoStatus.UNKNOWN_BEACON to Beacon("", 0, 0, ""), await<Pair<VehicleBeaconInfoStatus, Beacon>> { done ->
            DriveKitVehicle.getBeaconByUniqueId("beacon-1") { s, b -> done(s to b) }
        })
        assertEquals(VehicleBeaconStatus.SUCCESS, await<VehicleBeaconStatus> { done -> DriveKitVehicle.addBeaconToVehicle(beacon, car) { done(it) } })
        assertEquals(beacon, stored(car.vehicleId)!!.beacon)
        assertEquals(VehicleBeaconInfoStatus.SUCCESS to beacon, await<Pair<VehicleBeaconInfoStatus, Beacon>> { done ->
            DriveKitVehicle.getBeaconByUniqueId("beacon-1") { s, b -> done(s to b) }
        })
        // The battery update succeeds for the paired beacon.
        assertEquals(VehicleBeaconBatteryStatus.SUCCESS, await<VehicleBeaconBatteryStatus> { done -> DriveKitVehicle.updateBeaconBatteryLevel(beacon, 80) { done(it) } })
        // The same beacon with major 11 is refused with INVALID_BEACON, so the major takes part in
        // matching.
        assertEquals(VehicleBeaconBatteryStatus.INVALID_BEACON, await<VehicleBeaconBatteryStatus> { done ->
            DriveKitVehicle.updateBeaconBatteryLevel(beacon.copy(major = 11), 80) { done(it) }
        })

        // A beacon held by the car cannot be added to the van; changeBeaconToVehicle moves it,
        // leaving the car with none.
        assertEquals(VehicleBeaconStatus.UNAVAILABLE_BEACON, await<VehicleBeaconStatus> { done -> DriveKitVehicle.addBeaconToVehicle(beacon, van) { done(it) } })
        assertEquals(VehicleBeaconStatus.SUCCESS, await<VehicleBeaconStatus> { done -> DriveKitVehicle.changeBeaconToVehicle(beacon, van) { done(it) } })
        assertEquals(null to beacon, stored(car.vehicleId)!!.beacon to stored(van.vehicleId)!!.beacon)

        // After removal the van row has no beacon.
        assertEquals(VehicleBeaconRemoveStatus.SUCCESS, await<VehicleBeaconRemoveStatus> { done -> DriveKitVehicle.removeBeaconToVehicle(van) { done(it) } })
        assertNull(stored(van.vehicleId)!!.beacon)
    }

    @Test
    fun bluetoothDevicesArePairedAndRemoved() {
        val (_, car) = createCar("Clio")
        val (_, van) = createCar("Van")
        val device = Bluetooth("00:11:22:33:44:55", null)
        assertEquals(VehicleBluetoothStatus.SUCCESS, await<VehicleBluetoothStatus> { done -> DriveKitVehicle.addBluetoothToVehicle(device, car) { done(it) } })
        assertEquals(device, stored(car.vehicleId)!!.bluetooth)
        // A MAC address already paired with the car is refused for the van with
        // UNAVAILABLE_BLUETOOTH.
        assertEquals(VehicleBluetoothStatus.UNAVAILABLE_BLUETOOTH, await<VehicleBluetoothStatus> { done -> DriveKitVehicle.addBluetoothToVehicle(device, van) { done(it) } })
        // After removal the car row has no Bluetooth device.
        assertEquals(VehicleRemoveBluetoothStatus.SUCCESS, await<VehicleRemoveBluetoothStatus> { done -> DriveKitVehicle.removeBluetoothToVehicle(car) { done(it) } })
        assertNull(stored(car.vehicleId)!!.bluetooth)
    }

    @Test
    fun resetEmptiesTheDatabaseAndTheNextSyncBringsEverythingAgain() {
        createCar("Clio")
        // The first sync makes the server state known locally before reset.
        await<VehicleSyncStatus> { done -> DriveKitVehicle.getVehiclesOrderByNameAsc({ s, _ -> done(s) }) }
        DriveKitVehicle.reset()
        // The database is emptied in the background.
        idleUntil { DbVehicleAccess.findVehicles().execute().isEmpty() }
        // The Clio reappears after reset, so reset clears local rows while the server keeps the
        // vehicle.
        val (_, vehicles) = await<Pair<VehicleSyncStatus, List<Vehicle>>> { done -> DriveKitVehicle.getVehiclesOrderByNameAsc({ s, v -> done(s to v) }) }
        assertEquals(listOf("Clio"), vehicles.map { it.name })
    }

    @Test
    fun pickerListsComeFromTheEnums() {
        assertEquals(listOf(VehicleType.CAR, VehicleType.TRUCK), DriveKitVehiclePicker.getTypes())
        // Every truck category reports isTruck, and every car engine index returned is both a car
        // index and selectable.
        assertTrue(DriveKitVehiclePicker.getCategories(VehicleType.TRUCK).all { it.isTruck })
        assertTrue(VehicleCategory.SEDAN in DriveKitVehiclePicker.getCategories(VehicleType.CAR))
        assertTrue(DriveKitVehiclePicker.getEnginesIndex(VehicleType.CAR).all { it.isCar && it.isSelectable })
        // Among truck brands, RENAULT_TRUCK is the only one whose name starts with RENAULT.
        assertEquals(listOf(VehicleBrand.RENAULT_TRUCK), DriveKitVehiclePicker.getBrands(VehicleType.TRUCK).filter { it.name.startsWith("RENAULT") })
    }

    @Test
    fun pickerQueriesOfCarsAndTrucksAnswerFromTheServer() {
        val gasoline = VehicleEngineIndex.GASOLINE
        // The Clio is listed once although it has two registered years.
        assertEquals(VehiclePickerStatus.SUCCESS to listOf("Clio", "Megane"), await<Pair<VehiclePickerStatus, List<String>>> { done ->
            DriveKitVehiclePicker.getCarModels(VehicleBrand.RENAULT, gasoline) { s, m -> done(s to m) }
        })
        // No electric version is registered, so the query gives NO_RESULT.
        assertEquals(VehiclePickerStatus.NO_RESULT, await<VehiclePickerStatus> { done ->
            DriveKitVehiclePicker.getCarModels(VehicleBrand.RENAULT, VehicleEngineIndex.ELECTRIC) { s, _ -> done(s) }
        })
        assertEquals(listOf("2020", "2022"), await<List<String>> { done ->
            DriveKitVehiclePicker.getCarYears(VehicleBrand.RENAULT, gasoline, "Clio") { _, y -> done(y) }
        })
        val versions = await<List<VehicleVersion>> { done ->
            DriveKitVehiclePicker.getCarVersions(VehicleBrand.RENAULT, gasoline, "Clio", "2020") { _, v -> done(v) }
        }
        assertEquals(listOf(VehicleVersion("Clio V TCe 100", "dq-clio")), versions)
        val (status, car) = await<Pair<VehiclePickerStatus, CarCharacteristics>> { done ->
            DriveKitVehiclePicker.getCarCharacteristics(versions[0]) { s, c -> done(s to c) }
        }
        assertEquals(VehiclePickerStatus.SUCCESS, status)
        // The characteristics are filled from the map registered for the 2020 Clio version.
        assertEquals(Triple("dq-clio", 74.0, 1100.0), Triple(car.base.dqIndex, car.base.power, car.base.mass))
        // A dqIndex with no registered version gives FAILED_TO_RETRIEVED_DATA.
        assertEquals(VehiclePickerStatus.FAILED_TO_RETRIEVED_DATA, await<VehiclePickerStatus> { done ->
            DriveKitVehiclePicker.getCarCharacteristics(VehicleVersion("?", "unknown")) { s, _ -> done(s) }
        })

        val truckType = TruckType.STRAIGHT_TRUCK
        val brand = VehicleBrand.RENAULT_TRUCK
        // The truck queries follow the same chain: model, then year, then version, then
        // characteristics.
        assertEquals(listOf("T"), await<List<String>> { done -> DriveKitVehiclePicker.getTruckModels(truckType, brand) { _, m -> done(m) } })
        assertEquals(listOf("2021"), await<List<String>> { done -> DriveKitVehiclePicker.getTruckYears(truckType, brand, "T") { _, y -> done(y) } })
        val truckVersions = await<List<VehicleVersion>> { done -> DriveKitVehiclePicker.getTruckVersions(truckType, brand, "T", "2021") { _, v -> done(v) } }
        val truck = await<TruckCharacteristics> { done -> DriveKitVehiclePicker.getTruckCharacteristics(truckVersions.single()) { _, c -> done(c) } }
        assertEquals(Triple(201, 353.0, 19000.0), Triple(truck.base.typeIndex, truck.base.power, truck.ptac))
    }
}
