package com.melnebex.drivekit.tripanalysis

import android.app.NotificationChannel
import android.app.NotificationManager
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.Keep
import androidx.work.WorkManager
import com.melnebex.beaconutils.BeaconData
import com.melnebex.beaconutils.BeaconScanner
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitListenerManager
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.SynchronizationType
import com.melnebex.drivekit.core.deviceconfiguration.DKDeviceConfigurationEvent
import com.melnebex.drivekit.core.deviceconfiguration.DKDeviceConfigurationListener
import com.melnebex.drivekit.core.driver.UpdateUserIdStatus
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus
import com.melnebex.drivekit.core.module.BluetoothUsage
import com.melnebex.drivekit.core.module.DKTripAnalysisModule
import com.melnebex.drivekit.core.networking.DriveKitListener
import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.utils.DiagnosisHelper
import com.melnebex.drivekit.core.utils.DriveKitUtils
import com.melnebex.drivekit.core.utils.PermissionStatus
import com.melnebex.drivekit.core.utils.PermissionType
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothData
import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothDeviceScanner
import com.melnebex.drivekit.tripanalysis.entity.LogbookType
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse
import com.melnebex.drivekit.tripanalysis.entity.TripNotification
import com.melnebex.drivekit.tripanalysis.entity.TripPoint
import com.melnebex.drivekit.tripanalysis.entity.TripResponseError
import com.melnebex.drivekit.tripanalysis.entity.TripResponseInfo
import com.melnebex.drivekit.tripanalysis.entity.TripVehicle
import com.melnebex.drivekit.tripanalysis.entity.toTripVehicle
import com.melnebex.drivekit.tripanalysis.exception.DriveKitTripAnalysisNotInitialized
import com.melnebex.drivekit.tripanalysis.listener.BluetoothStateNotifier
import com.melnebex.drivekit.tripanalysis.listener.GpsStateNotifier
import com.melnebex.drivekit.tripanalysis.listener.TripAnalysisBootListener
import com.melnebex.drivekit.tripanalysis.listener.VehicleUpdateConfigListener
import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashFeedbackStatus
import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashUserFeedbackListener
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashFeedbackConfig
import com.melnebex.drivekit.tripanalysis.networking.TripPoster
import com.melnebex.drivekit.tripanalysis.receiver.BluetoothReceiver2
import com.melnebex.drivekit.tripanalysis.service.autostart.AutoStartManager
import com.melnebex.drivekit.tripanalysis.service.autostart.CarConnectionObserver
import com.melnebex.drivekit.tripanalysis.service.autostart.BeaconAutoStartListener
import com.melnebex.drivekit.tripanalysis.service.autostart.GeofenceManager
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashDetectionManager
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackManager
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackSeverity
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackType
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.DKCrashFeedbackListener
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.FeedbackSensorListener
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode
import com.melnebex.drivekit.tripanalysis.service.recorder.State
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder
import com.melnebex.drivekit.tripanalysis.service.workinghours.DKWorkingHours
import com.melnebex.drivekit.tripanalysis.service.workinghours.DKWorkingHoursDayConfigurationDataRequest
import com.melnebex.drivekit.tripanalysis.service.workinghours.SyncWorkingHoursQueryListener
import com.melnebex.drivekit.tripanalysis.service.workinghours.SyncWorkingHoursStatus
import com.melnebex.drivekit.tripanalysis.service.workinghours.UpdateWorkingHoursQueryListener
import com.melnebex.drivekit.tripanalysis.service.workinghours.UpdateWorkingHoursQueryAdapter
import com.melnebex.drivekit.tripanalysis.service.workinghours.UpdateWorkingHoursRequestListener
import com.melnebex.drivekit.tripanalysis.service.workinghours.WorkingHoursDataRequest
import com.melnebex.drivekit.tripanalysis.service.workinghours.WorkingHoursHelper
import com.melnebex.drivekit.tripanalysis.service.workinghours.WorkingHoursSyncListenerAdapter
import com.melnebex.drivekit.tripanalysis.utils.TripResponseStatus
import com.melnebex.drivekit.tripanalysis.utils.PostGenericResponseKt
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import java.util.Date

@Keep
object DriveKitTripAnalysis : DKTripAnalysisModule, DriveKitListener, DKDeviceConfigurationListener {

    const val TAG = "DriveKit Trip Analysis"

    /**
     * Configuration of the different parameters of the trip analysis module
     */
    val config: TripAnalysisConfig
        get() = TripAnalysisConfig.INSTANCE

    /**
     * Current state of the recorder
     */
    val recorderState: State
        get() = TripRecorder.recorderStateManager.state

    /**
     * Get the current [StartMode]. Null if the trip is not running
     */
    val currentStartMode: StartMode?
        get() {
            // Both conditions are required. With an invalid API key, this returns null even while
            // the recorder is not INACTIVE.
            return if (isTripRunning && config.isApiKeyValid) {
                TripRecorder.startMode
            } else {
                null
            }
        }

    /**
     * Get the current start date of the trip. Null if the trip is not running
     */
    val currentTripStartDate: Date?
        get() {
            return if (isTripRunning && config.isApiKeyValid) {
                // This exposes TripRecorder.lastTimestamp as the trip start date, in milliseconds
                // as java.util.Date expects.
                Date(TripRecorder.lastTimestamp)
            } else {
                null
            }
        }

    /**
     * Get the last trip point of the trip. Null if the trip is not running
     */
    val lastTripPoint: TripPoint?
        get() {
            return if (isTripRunning && config.isApiKeyValid) {
                TripRecorder.lastTripPoint
            } else {
                null
            }
        }

    /**
     * Returns a LogbookType value depending on today's working hours
     */
    val logbookTripType: LogbookType?
        get() = WorkingHoursHelper.getLogbookType(Calendar.getInstance())

    /**
     * Paired Bluetooth devices
     */
    val bluetoothPairedDevices: List<BluetoothData>
        get() = BluetoothDeviceScanner.getPairedDevices()

    @get:JvmName("getCrashFeedbackListener\$TripAnalysis_release")
    internal var crashFeedbackListener: DKCrashFeedbackListener? = null

    /**
     * Detection of crash event on a trip is possible on this phone
     */
    val isCrashDetectionAvailable = CrashDetectionManager.hasRequiredSensors()


    /**
     * Check whether in current conditions a trip is running
     */
    val isTripRunning: Boolean
        get() {
            // Any state other than INACTIVE counts as a running trip.
            return TripRecorder.recorderStateManager.state != State.INACTIVE
        }

    /**
     * Whether the beacon TripStart is allowed or not
     */
    var allowBeaconTripStart: Boolean
        get() {
            return config.allowBeaconTripStart
        }
        set(allow: Boolean) {
            config.allowBeaconTripStart = allow
            DriveKitSharedPreferencesUtils.setBoolean("drivekit-allow-beacon-trip-start", allow)

            val allowString = if(allow) "allowed" else "not allowed"
            DriveKitLog.i(TAG, "Beacon detection config: $allowString to start a trip")
        }

    /**
     * Maximum speed used to auto cancel a trip, forced between 50.0 and 1500.0
     */
    var autoCancelTripMaxSpeed: Double
        get() {
            return config.autoCancelTripMaxSpeed
        }
        set(value) {
            // The value is clamped, for example 30.0 becomes 50.0 and 2000.0 becomes 1500.0. The
            // clamped value is both applied and persisted.
            val forcedValue = value.coerceIn(50.0, 1500.0)
            if (value != forcedValue) {
                DriveKitLog.e(TAG, "autoCancelTripMaxSpeed value ("
                        + value + ") must be between " + 50.0
                        + " inclusive and " + 1500.0 + " inclusive. "
                        + "It has been forced to $forcedValue")
            }
            config.autoCancelTripMaxSpeed = forcedValue
            DriveKitSharedPreferencesUtils.setFloat("drivekit-auto-cancel-trip-max-speed", forcedValue.toFloat())
        }

    /**
     * Whether potential trip starts are monitored or not
     */
    var monitorPotentialTripStart: Boolean
        get() {
            return config.monitorPotentialTripStart
        }
        set(value) {
            config.monitorPotentialTripStart = value
            DriveKitSharedPreferencesUtils.setBoolean("drivekit-monitor-potential-trip-start", value)
            // Auto start is only re-applied here when config.autoStartActivate is false. The
            // current autostart and vehicle flags are passed along with the new monitoring value.
            if (!config.autoStartActivate) {
                activateAutoStart(config.autostart, config.vehicleAutoStart, value)
            }
        }

    /**
     * Value that indicates if the trip analysis module is configured
     */
    val isConfigured: Boolean
        get() {
            return TripAnalysisConfig.INSTANCE.tripNotification != null && DriveKit.isInitialized()
        }

    /**
     * Returns if the module is waiting for Nearby Devices permission to be validated to configure the Bluetooth scanner.
     */
    private var isBluetoothScannerConfigurationPending = false

    /**
     * Trip Analysis BOOT_COMPLETED listener.
     */
    private val bootListener: TripAnalysisBootListener = TripAnalysisBootListener()

    /**
     * Vehicle Update Config listener.
     */
    private val vehicleUpdateListener : VehicleUpdateConfigListener = VehicleUpdateConfigListener()

    private val gpsStateChangeListener = GpsStateNotifier()
    private val bluetoothStateChangeListener = BluetoothStateNotifier()

    /**
     * The listeners are registered once, when the object is first accessed, independently of
     * initialize.
     */
    init {
        // Registers the system state listeners
        DriveKitUtils.addBootListener(bootListener)
        DriveKitUtils.addGpsStateChangeListener(gpsStateChangeListener)
        DriveKitUtils.addBluetoothStateChangeListener(bluetoothStateChangeListener)
    }

    fun setVehicle(vehicle: Vehicle) {
        setVehicle(vehicle.toTripVehicle())
    }

    fun setVehicle(vehicle: TripVehicle) {
        TripAnalysisConfig.INSTANCE.vehicle = vehicle
        DriveKitSharedPreferencesUtils.setSerializable("drivekit-vehicle", vehicle)
    }

    /**
     * Switch to enable the detection of beacons.
     * @param enable                Enable beacons detection
     */
    fun setBeaconRequired(enable: Boolean) {
        config.beaconRequired = enable
        DriveKitSharedPreferencesUtils.setBoolean("drivekit-beacon-required", enable)
    }

    /**
     * Add beacons to detector
     * @param beacons           A list of beacons to detect
     */
    fun setBeacons(beacons: List<BeaconData>) {
        config.beacons = beacons
        DriveKitSharedPreferencesUtils.setSerializableList("drivekit-beacons", beacons)
        configureBeaconScanner(config.allBeacons)
    }

    /**
     * Add vehicles beacons to detector
     * @param beacons           A list of vehicles beacons to detect
     */
    @JvmName("setBeaconsVehicles\$TripAnalysis_release")
    internal fun setBeaconsVehicles(beacons: List<BeaconData>) {
        config.beaconsVehicles = beacons
        DriveKitSharedPreferencesUtils.setSerializableList("drivekit-vehicles-beacons", beacons)
        configureBeaconScanner(config.allBeacons)
    }

    /**
     * Switch to enable the detection of Bluetooth devices.
     * @param enable                Enable Bluetooth devices detection
     */
    fun setBluetoothDeviceRequired(enable: Boolean) {
        config.bluetoothDeviceRequired = enable
        DriveKitSharedPreferencesUtils.setBoolean("drivekit-bluetooth-device-required", enable)
    }

    /**
     * Add Bluetooth devices to detector
     * @param devices           A list of Bluetooth devices to detect
     */
    fun setBluetoothDevices(devices: List<BluetoothData>) {
        config.bluetoothDevices = devices
        DriveKitSharedPreferencesUtils.setSerializableList("drivekit-bluetooth-devices", devices)
    }

    /**
     * Add vehicles Bluetooth devices to detector
     * @param bluetoothDevices           A list of vehicles Bluetooth devices to detect
     */
    @JvmName("setBluetoothDevicesVehicles\$TripAnalysis_release")
    internal fun setBluetoothDevicesVehicles(bluetoothDevices: List<BluetoothData>) {
        config.bluetoothDevicesVehicles = bluetoothDevices
        DriveKitSharedPreferencesUtils.setSerializableList("drivekit-vehicles-bluetooth-devices", bluetoothDevices)
    }

    /**
     * Set timeout to finish trip, forced between 120 and 480
     * @param timeOut the timeout before to automatically finish the trip
     */
    fun setStopTimeOut(timeOut: Int) {
        // The value is clamped, for example 60 becomes 120, 600 becomes 480, and 300 is kept.
        val finalTimeOut = when {
            timeOut < 120 -> 120
            timeOut > 480 -> 480
            else -> timeOut
        }
        config.stopTimeOut = finalTimeOut
        DriveKitSharedPreferencesUtils.setInt("drivekit-time-out", finalTimeOut)
    }

    /**
     * Set the trip vehicle id.
     */
    fun setVehicleId(vehicleId: String?) {
        config.vehicleId = vehicleId
        // A null id removes the stored key instead of storing a null, so the preferences reload in
        // initialize leaves config.vehicleId untouched.
        vehicleId?.let {
            DriveKitSharedPreferencesUtils.setString("drivekit-vehicle-id", it)
        } ?: run {
            DriveKitSharedPreferencesUtils.remove("drivekit-vehicle-id")
        }
    }

    /**
     * Enable or disable the vehicles configuration takeover
     */
    fun setVehiclesConfigTakeover(enable: Boolean) {
        config.vehiclesConfigTakeover = enable
        DriveKitSharedPreferencesUtils.setBoolean("drivekit-vehicles-config-takeover", enable)
    }

    /**
     * Enable or disable share of user's position
     */
    fun enableSharePosition(enable: Boolean) {
        config.enableSharePosition = enable
        DriveKitSharedPreferencesUtils.setBoolean("drivekit-share-position", enable)
    }

    /**
     * Enable or disable the auto start.
     */
    fun activateAutoStart(isActive : Boolean) {
        config.apply {
            activateAutoStart(isActive, vehicleAutoStart, monitorPotentialTripStart)
        }
    }

    /**
     * Activate the autoStart internal method
     * @param isActive  Boolean to enable or disable the autoStart
     */
    @JvmName("activateAutoStart\$TripAnalysis_release")
    internal fun activateAutoStart(isActive : Boolean, vehicleAutoStart: Boolean, monitorPotentialTripStart: Boolean) {
        checkInitialization()
        config.autostart = isActive
        DriveKitSharedPreferencesUtils.setBoolean("drivekit-autostart", isActive)
        // Sampling needs both auto start and vehicle auto start, while transition monitoring
        // depends only on monitorPotentialTripStart.
        val validVehicleSetup = isActive && vehicleAutoStart
        AutoStartManager.samplingEnabled = validVehicleSetup
        AutoStartManager.transitionEnabled = monitorPotentialTripStart
        AutoStartManager.activateAutoStart()
    }
    /**
     * Activates the detection of the crash event for this device
     * @param isActive  Boolean to enable or disable the crash event detection
     */
    fun activateCrashDetection(isActive : Boolean){
        checkInitialization()
        config.crashDetection = isActive
        DriveKitSharedPreferencesUtils.setBoolean("drivekit-crash-detection", isActive)

        // Crash detection is stopped when it is disabled or the sensors are missing. Enabling it
        // here does not start anything, only the stored flag changes.
        if(!isActive || !CrashDetectionManager.hasRequiredSensors()){
            CrashDetectionManager.stopCrashDetection()
        }
    }

    fun setCrashFeedbackListener(crashFeedbackListener: DKCrashFeedbackListener?) {
        this.crashFeedbackListener = crashFeedbackListener
    }

    /**
     * Set the crash feedback timeout and stop the running timer
     */
    fun setCrashFeedbackTimer(timeout: Int){
        // The running timer is cancelled and the counter is reset, so the new timeout applies from
        // the next timer start.
        CrashFeedbackManager.timeout = timeout
        (CrashFeedbackManager.timer)?.cancel()
        CrashFeedbackManager.timerActive = false
        CrashFeedbackManager.counter = 0
    }

    /**
     * Stop the crash feedback timer
     */
    fun stopCrashFeedbackTimer(){
        (CrashFeedbackManager.timer)?.cancel()
        CrashFeedbackManager.timerActive = false
        CrashFeedbackManager.counter = 0
    }

    /**
     * Enable feedback
     */
    fun enableCrashFeedback(config: DKCrashFeedbackConfig) {
        checkInitialization()
        activateCrashDetection(true)
        TripAnalysisConfig.INSTANCE.crashFeedbackConfig = config
        DriveKitSharedPreferencesUtils.setSerializable("drivekit-crash-detection-user-feedback-config", config)
    }

    /**
     * disable feedback
     */
    fun disableCrashFeedback() {
        TripAnalysisConfig.INSTANCE.crashFeedbackConfig = null
        DriveKitSharedPreferencesUtils.remove("drivekit-crash-detection-user-feedback-config")
        CrashFeedbackManager.enabled = false
        CrashFeedbackManager.crashInfo = null
        // The feedback list is cleared under the manager's lock, the same lock guarding access
        // from other threads in CrashFeedbackManager.
        synchronized(CrashFeedbackManager.lock) {
            CrashFeedbackManager.feedbacks.clear()
        }
    }

    /**
     * Share user's feedback after crash event
     * @param feedbackType  Type of the feedback, according to the enum "CrashFeedbackType"
     * @param severity      Severity of the feedback, according to the enum "CrashFeedbackSeverity"
     * @param listener      Return feedback status listener
     */
    fun sendUserFeedback(feedbackType: CrashFeedbackType, severity: CrashFeedbackSeverity, listener: CrashUserFeedbackListener){
        // Feedback is only accepted while crash information is held. Otherwise the listener gets
        // FAILED at once.
        CrashFeedbackManager.crashInfo?.let { crashInfo ->
            val sensorListener = FeedbackSensorListener(crashInfo, feedbackType, severity, CrashUserFeedbackListenerWrapper(listener))
            CrashFeedbackManager.addFeedback(sensorListener)
        } ?: run {
            DriveKitLog.e(TAG, "Could not send user feedback : crashInfo is null")
            listener.onFeedbackSent(CrashFeedbackStatus.FAILED)
        }
    }

    /**
     * Returns the current working hours settings of the user
     * @param listener SyncWorkingHoursQueryListener populated by SDK on working hours response
     * @param syncType [SynchronizationType] to define if you just want to return the cached working hours.
     * @see [SynchronizationType]
     *
     */
    @JvmOverloads
    fun getWorkingHours(listener: SyncWorkingHoursQueryListener,
                        syncType: SynchronizationType = SynchronizationType.DEFAULT) {

        when (syncType) {
            SynchronizationType.DEFAULT -> {
                // A sync request is sent only if none is pending
                val isSyncPending = WorkingHoursHelper.syncListener != null
                WorkingHoursHelper.syncListener = WorkingHoursSyncListenerAdapter(listener)
                if (!isSyncPending) {
                    NetworkingTaskManager.addRequest(Method.GET,
                            TripUrls.workingHoursUrl,
                            "drivekit-working-hours-sync",
                            null,
                            null,
                            null,
                            true)
                }
            }
            SynchronizationType.CACHE -> {
                // CACHE answers synchronously with stored hours and no network call. Other sync
                // types fall through and the listener is never called.
                listener.onResponse(SyncWorkingHoursStatus.SUCCESS, WorkingHoursHelper.getWorkingHours())
            }
            else -> {}
        }
    }

    /**
     * Updates the current working hours settings of the user
     * @param workingHours the working hours to update
     * @param listener UpdateWorkingHoursQueryListener populated by SDK on working hours response
     */
    fun updateWorkingHours(workingHours: DKWorkingHours,
                           listener: UpdateWorkingHoursQueryListener) {

        val requestListener =
                UpdateWorkingHoursRequestListener(workingHours, UpdateWorkingHoursQueryAdapter(listener))
        // The listener is registered under the same key as the POST below so the response reaches
        // it. It must be registered before the request is queued.
        NetworkingTaskManager.registerRequestListener("drivekit-working-hours-update", requestListener)
        val body = workingHours.dayConfiguration.map { workingHoursDayConfiguration ->
            DKWorkingHoursDayConfigurationDataRequest(
                workingHoursDayConfiguration.day.toString(),
                workingHoursDayConfiguration.entireDayOff,
                workingHoursDayConfiguration.reverse,
                workingHoursDayConfiguration.startTime,
                workingHoursDayConfiguration.endTime
            )
        }.let {
            WorkingHoursDataRequest(workingHours.enable,
                workingHours.insideHours.name,
                workingHours.outsideHours.name,
                it)
        }

        NetworkingTaskManager.addRequest(Method.POST,
                TripUrls.workingHoursUrl,
                "drivekit-working-hours-update",
                null,
                null,
                body,
                true)

    }

    /**
     * Add a [TripListener] in the list of the currently registered
     * @param listener [TripListener] to add in the list
     */
    fun addTripListener(listener: TripListener) {
        TripAnalysisConfig.INSTANCE.tripListeners.listeners.add(listener)
    }

    /**
     * Remove the given [TripListener] from the list
     * @param listener [TripListener] to remove from list
     */
    fun removeTripListener(listener: TripListener) {
        TripAnalysisConfig.INSTANCE.tripListeners.listeners.remove(listener)
    }

    /**
     * remove all trip listeners of the list
     */
    fun removeAllTripListeners() {
        TripAnalysisConfig.INSTANCE.tripListeners.listeners.clear()
    }

    /**
     * Forces the start of a trip recording with [StartMode.MANUAL]
     */
    fun startTrip() {
        checkInitialization()
        if (DriveKit.isConfigured()) {
            TripRecorder.startWithMode(StartMode.MANUAL)
        }
    }

    /**
     * Stops running trip recording.
     */
    fun stopTrip() {
        TripRecorder.stopTripManually()
    }

    /**
     * Cancels trip with [CancelTrip.USER]
     */
    fun cancelTrip() {
        TripRecorder.cancelTrip(CancelTrip.USER)
    }

    /**
     * @param tripResponse PostGenericResponse the response of the [NetworkingTaskManager] after posting the trip
     * @return TripResponseStatus, the final state of this response
     */
    fun getTripResponseStatus(tripResponse: PostGenericResponse): TripResponseStatus {
        return if (PostGenericResponseKt.hasValidItinerary(tripResponse)) {
            val infoCodes = tripResponse.comments.mapNotNull { TripResponseInfo.fromInfoCode(it.errorCode) }
            val safety = tripResponse.safety
            val ecoDriving = tripResponse.ecoDriving
            // Scores above 10.0 or missing safety or eco-driving data mark the trip as valid but
            // without a valid safety and eco-driving result.
            val isSafetyAndEcoDrivingValid = safety != null && ecoDriving != null
                    && safety.safetyScore <= 10.0 && ecoDriving.score <= 10.0
            TripResponseStatus.TripValid(
                    isSafetyAndEcoDrivingValid,
                    infoCodes)
        } else {
            // The first comment that maps to a known error code wins. With no match, UNKNOWN_ERROR
            // is used.
            val error = tripResponse.comments.firstNotNullOfOrNull { TripResponseError.fromErrorCode(it.errorCode) }
                ?: TripResponseError.UNKNOWN_ERROR
            TripResponseStatus.TripError(error)
        }
    }

    /**
     * Update meta data for trips (meta data will be added to newly created trips)
     * @param key String
     * @param value String
     */
    fun updateTripMetaData(key: String, value: String?) {
        // Removing the last key deletes the stored entry instead of saving an empty map, so
        // getTripMetaData returns null afterwards.
        val metaData = getTripMetaData() ?: hashMapOf()
        if (value != null) {
            metaData[key] = value
        } else {
            metaData.remove(key)
        }
        // An empty map is never persisted. A missing key then always means no metadata.
        if (metaData.isNotEmpty()) setTripMetaData(metaData)
        else deleteTripMetaData()
    }

    /**
     * Update meta data for trips, it will replace entire object
     * @param meta data
     */
    fun setTripMetaData(meta: HashMap<String, String>?) {
        if (meta != null) {
            DriveKitSharedPreferencesUtils.setString("drivekit-meta-data", Gson().toJson(meta))
        } else {
            deleteTripMetaData()
        }
    }

    /**
     * Retrieve the meta data if they exist
     * @return the meta data or null
     */
    fun getTripMetaData(): HashMap<String, String>? {
        // Without the key this returns null rather than an empty map. updateTripMetaData relies on
        // that to start a new map.
        if (DriveKitSharedPreferencesUtils.contains("drivekit-meta-data")) {
            val type = StringMapTypeToken().type
            return Gson().fromJson(DriveKitSharedPreferencesUtils.getString("drivekit-meta-data"), type)
        }
        return null
    }

    /**
     * Delete the meta data for trips
     */
    fun deleteTripMetaData() {
        DriveKitSharedPreferencesUtils.remove("drivekit-meta-data")
    }

    /**
     * Delete the meta data of the given key
     * @param key String
     */
    fun deleteTripMetaData(key: String) {
        getTripMetaData()?.let { metaData ->
            metaData.remove(key)
            if (metaData.isEmpty()) {
                deleteTripMetaData()
            } else {
                setTripMetaData(metaData)
            }
        }
    }

    /**
     * Reset DriveKit TripAnalysis module (auto start disabled, running trip cancelled,
     * configuration cleared, temporary data and trip files deleted, geofences removed,
     * repost work cancelled)
     */
    fun reset() {
        // Auto start is turned off before the trip is cancelled, so a new trip is not started
        // automatically in between.
        AutoStartManager.samplingEnabled = false
        AutoStartManager.transitionEnabled = false
        AutoStartManager.activateAutoStart()

        TripRecorder.cancelTrip(CancelTrip.RESET)
        TripAnalysisConfig.INSTANCE.cleanConfig()

        val noBeacons = listOf<BeaconData>()
        // This uses an empty list, so the beacon listener is only unregistered. It still throws if
        // the module is not configured.
        configureBeaconScanner(noBeacons)

        DriveKitSharedPreferencesUtils.remove(
                listOf(
                    "drivekit-temporary-trip", "drivekit-cancel",
                    "drivekit-beacon-cancel", "drivekit-is-valid", "drivekit-working-hours",
                    "drivekit-activityrecognition-sampling-last-update",
                    "drivekit-activityrecognition-transition-last-update"
                )
        )

        // Every file in filesDir whose name contains "trip" is deleted, not only files created by
        // the recorder.
        val files = DriveKit.applicationContext.filesDir.list { dir, name ->
            name.contains("trip")
        } ?: arrayOf()
        for (file in files) {
            val tripFile = File(DriveKit.applicationContext.filesDir, file)
            if (tripFile.exists()) {
                tripFile.delete()
            }
        }

        GeofenceManager.removeAllGeofences()
        // Ids still marked as sending are forgotten, and the following line cancels queued
        // reposts.
        TripPoster.sendingTripIds.clear()

        WorkManager.getInstance(DriveKit.applicationContext).cancelAllWorkByTag("drivekit-repost-trip-worker-tag")
        DriveKitLog.i(TAG, "Module has been reset")
    }

    override fun checkTripToRepost() {
        // This flag only prevents concurrent launches. RepostCheckState clears it when the check ends.
        if (isCheckTripPostRunning) {
            DriveKitLog.i(TAG, "CheckTripToRepost is already running")
        } else {
            this.isCheckTripPostRunning = true
            // The scope uses a SupervisorJob, so one failed launch does not cancel later launches
            // on it.
            coroutineScope.launch {
                startTripWork()
            }
        }
    }

    override fun getBluetoothUsage(): BluetoothUsage {
        // Required beats configured. If either requirement flag is set, the result is REQUIRED
        // even with empty device lists.
        return if (config.beaconRequired || config.bluetoothDeviceRequired) {
            BluetoothUsage.REQUIRED
        } else if (config.allBeacons.isNotEmpty() || config.allBluetoothDevices.isNotEmpty()) {
            BluetoothUsage.CONFIGURED
        } else {
            BluetoothUsage.NONE
        }
    }

    fun initialize(tripNotification: TripNotification, listener: TripListener? = null) {
        DriveKit.checkInitialization()
        // An already configured module only skips the permission log. Every step below still runs
        // again, including adding the given listener and registering a new Bluetooth receiver.
        if (isConfigured) {
            DriveKitLog.i(TAG, "The module has already been initialized")
        } else {
            val isLocationValid =
                DiagnosisHelper.getPermissionStatus(
                    DriveKit.applicationContext,
                    PermissionType.LOCATION
                ) == PermissionStatus.VALID
            val isActivityValid =
                DiagnosisHelper.getPermissionStatus(
                    DriveKit.applicationContext,
                    PermissionType.ACTIVITY
                ) == PermissionStatus.VALID
            val isNearbyValid = DiagnosisHelper.getPermissionStatus(
                DriveKit.applicationContext, PermissionType.NEARBY
            ) == PermissionStatus.VALID
            val batteryOptimizationsValid = DiagnosisHelper.getBatteryOptimizationsStatus(
                DriveKit.applicationContext
            ) == PermissionStatus.VALID
            DriveKitLog.i(
                TAG,
                "Initialization (isLocationValid=$isLocationValid | isActivityValid=$isActivityValid | isNearbyValid=$isNearbyValid | isBatteryOptimizationIgnored=$batteryOptimizationsValid)"
            )
        }

        // This registration lets Nearby Devices permission changes finish a pending beacon scanner
        // setup.
        DriveKit.addDeviceConfigurationListener(this)
        DriveKit.modules.tripAnalysis = this

        // The notification is set before the preferences block. Setters used there, such as
        // activateCrashDetection and configureBeaconScanner, call checkInitialization, which needs
        // isConfigured to be true.
        TripAnalysisConfig.INSTANCE.tripNotification = tripNotification

        if (listener != null) {
            addTripListener(listener)
        }

        DriveKitListenerManager.addListener(this)

        // Migration runs before the stored preferences are read below, so a vehicle saved in the
        // older format is already rewritten under "drivekit-vehicle" when it is loaded.
        manageMigration()

        DriveKitSharedPreferencesUtils.let { shared ->
            // get auto start value
            if (shared.contains("drivekit-autostart")) {
                config.autostart = shared.getBoolean("drivekit-autostart", false)
            }

            // get crash detection value
            if (shared.contains("drivekit-crash-detection")) {
                config.crashDetection = shared.getBoolean("drivekit-crash-detection", false)
                // This runs again so that crash detection is stopped on devices without the
                // required sensors, even when it was stored as enabled.
                activateCrashDetection(config.crashDetection) //check the required sensors
            }

            // get tripFeedbackConfig value
            if (shared.contains("drivekit-crash-detection-user-feedback-config")) {
                shared.getSerializable("drivekit-crash-detection-user-feedback-config", DKCrashFeedbackConfig::class.java)?.let { dkTripFeedbackConfig ->
                    config.crashFeedbackConfig = dkTripFeedbackConfig
                    // enableCrashFeedback also turns crash detection on and persists that, so a
                    // stored feedback configuration overrides a stored crash detection value of
                    // false.
                    enableCrashFeedback(dkTripFeedbackConfig)
                }
            }

            // get beaconRequired value
            if (shared.contains("drivekit-beacon-required")) {
                config.beaconRequired = shared.getBoolean("drivekit-beacon-required", false)
            }

            // get bluetoothDeviceRequired value
            if (shared.contains("drivekit-bluetooth-device-required")) {
                config.bluetoothDeviceRequired = shared.getBoolean("drivekit-bluetooth-device-required", false)
            }

            if (shared.contains("drivekit-share-position")) {
                config.enableSharePosition = shared.getBoolean("drivekit-share-position", false)
            }

            // get vehicle id
            if (shared.contains("drivekit-vehicle-id")) {
                config.vehicleId = shared.getString("drivekit-vehicle-id")
            }

            if (shared.contains("drivekit-vehicle")) {
                shared.getSerializable("drivekit-vehicle", TripVehicle::class.java)?.let { vehicle ->
                    config.vehicle = vehicle
                }
            }
            // get time out to stop recording
            if (shared.contains("drivekit-time-out")) {
                // 240 is only the fallback if the read fails. Values stored through setStopTimeOut
                // are already within 120 to 480.
                config.stopTimeOut = shared.getInt("drivekit-time-out", 240)
            }

            // get beacons
            if (shared.contains("drivekit-beacons") || shared.contains("drivekit-vehicles-beacons")) {
                // Both lists are reloaded if either key exists, so the missing one is read as its
                // stored default while the scanner is set up from the combined list.
                BeaconDataListTypeToken().type.let { type ->
                    config.beacons = shared.getSerializableList("drivekit-beacons", type)
                    config.beaconsVehicles = shared.getSerializableList("drivekit-vehicles-beacons", type)
                }
                configureBeaconScanner(config.allBeacons)
            }

            // get Bluetooth devices
            if (shared.contains("drivekit-bluetooth-devices") || shared.contains("drivekit-vehicles-bluetooth-devices")) {
                BluetoothDataListTypeToken().type.let { type ->
                    config.bluetoothDevices = shared.getSerializableList("drivekit-bluetooth-devices", type)
                    config.bluetoothDevicesVehicles = shared.getSerializableList("drivekit-vehicles-bluetooth-devices", type)
                }
            }

            // get is vehicle takeover
            if (shared.contains("drivekit-vehicles-config-takeover")) {
                config.vehiclesConfigTakeover =
                    shared.getBoolean("drivekit-vehicles-config-takeover", false)
            }

            // get the max speed for a vehicle to start auto cancel trip
            if (shared.contains("drivekit-auto-cancel-trip-max-speed")) {
                // This goes through the property setter, so the stored speed is clamped again to
                // the range 50 to 1500 and written back.
                autoCancelTripMaxSpeed =
                    shared.getFloat("drivekit-auto-cancel-trip-max-speed").toDouble()
            }

            // get the eventual detection of unavailable vehicle for auto start
            if (shared.contains("drivekit-monitor-potential-trip-start")) {
                // This uses the setter, which calls activateAutoStart when
                // config.autoStartActivate is false. That path calls checkInitialization, so it
                // relies on the notification having been set above.
                monitorPotentialTripStart =
                    shared.getBoolean("drivekit-monitor-potential-trip-start", false)
            }

            // get the beacon trip start allowing / disallowing value
            if(shared.contains("drivekit-allow-beacon-trip-start")) {
                // If the key is missing, the config default is kept. The default of true here only
                // applies if a stored value cannot be read.
                allowBeaconTripStart =
                    shared.getBoolean("drivekit-allow-beacon-trip-start", true)
            }

        }

        /**
         * Vehicle listener start
         */
        DbVehicleAccess.registerListener("DriveKitTripAnalysis", vehicleUpdateListener)
        // This is called once directly so the vehicle configuration is applied at startup without
        // waiting for a vehicle update.
        vehicleUpdateListener.onVehicleUpdated()

        registerBluetoothReceiver()
        GeofenceManager.initGeofencing()

        createChannelNotification(tripNotification)

        checkOrphansRepostTripsFiles()

        CarConnectionObserver.startObserving()

        logActivityRecognitionLastUpdate()
    }

    override fun onConnected() {}

    /**
     * Disconnecting clears all module state through reset.
     */
    override fun onDisconnected() {
        reset()
    }

    override fun onAccountDeleted(status: DeleteAccountStatus) {
        // Only a successful account deletion resets the module.
        if (status == DeleteAccountStatus.SUCCESS) {
            reset()
        }
    }

    override fun userIdUpdateStatus(status: UpdateUserIdStatus, error: String?) {
    }

    override fun onAuthenticationError(errorType: RequestError) {}

    private fun manageMigration() {
        val sharedPreferences = DriveKitSharedPreferencesUtils
        // The version key is only read when it exists, so a first install runs no migration and is
        // simply stamped with version 1.
        if (sharedPreferences.contains("drivekit-tripanalysis-internal-version")) {
            val currentVersion = sharedPreferences.getInt("drivekit-tripanalysis-internal-version", 0)
            if (currentVersion != 1) {
                DriveKitLog.i(TAG, "Migrate module from version " + currentVersion + " to " + 1)
            }
            // Only versions below 1 migrate. Stored versions above 1 are logged but then
            // overwritten with 1 below.
            if (currentVersion < 1) {
                migrateToInternalVersion1()
            }
        }
        sharedPreferences.setInt("drivekit-tripanalysis-internal-version", 1)
    }

    private fun migrateToInternalVersion1() {
        // migrate vehicle
        DriveKitSharedPreferencesUtils.getSerializable("drivekit-vehicle", Vehicle::class.java)?.let { vehicle ->
            setVehicle(vehicle)
        }
    }

    /**
     * Throws [DriveKitTripAnalysisNotInitialized] if the module is not configured
     */
    private fun checkInitialization() {
        if (!isConfigured) {
            throw DriveKitTripAnalysisNotInitialized()
        }
    }

    /**
     * Register a receiver in order to catch bluetooth connection and disconnection status
     */
    private fun registerBluetoothReceiver() {
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        // A new receiver instance is registered on each call, and it listens only for ACL connect
        // and disconnect events.
        DriveKit.applicationContext.registerReceiver(BluetoothReceiver2(), filter)
        DriveKitLog.i(TAG, "BluetoothEventReceiver successfully registered")
    }

    /**
     * Create the notification channel of the trip notification.
     *
     * @param notification the trip notification
     */
    private fun createChannelNotification(notification: TripNotification) {
        // Notification channels exist only from Android O, so older versions skip this. Creating a
        // channel with an existing id updates its name but not its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notification.channelId,
                notification.channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            val notificationManager = DriveKit.applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }


    /**
     * Registers the beacon listener on the scanner when beacons are configured
     *
     * @param beacons                   List of beacons to be monitored
     */
    private fun configureBeaconScanner(beacons: List<BeaconData>) {
        // This throws when the module is not configured. setBeacons, setBeaconsVehicles and reset
        // therefore need initialize to have set the trip notification first.
        if (!isConfigured) {
            throw DriveKitTripAnalysisNotInitialized()
        }
        val beaconScanner = BeaconScanner
        BeaconAutoStartListener.INSTANCE.let { listener ->
            beaconScanner.unregisterListener(listener,DriveKit.applicationContext)
            // The pending flag is cleared before each reconfiguration, so it only reflects the
            // latest beacon list. An empty list unregisters the listener and leaves nothing
            // pending.
            isBluetoothScannerConfigurationPending = false
            if (beacons.isNotEmpty()) {
                beaconScanner.registerListener(listener,DriveKit.applicationContext)
                // Registration still goes ahead without scan permission. The pending flag lets
                // onDeviceConfigurationChanged register again once the Nearby Devices permission
                // becomes valid.
                if(!beaconScanner.isBluetoothScanAuthorized(DriveKit.applicationContext)) {
                    isBluetoothScannerConfigurationPending = true
                }
            }
        }
    }

    override fun onDeviceConfigurationChanged(event: DKDeviceConfigurationEvent) {
        when (event) {
            is DKDeviceConfigurationEvent.NearbyDevicesPermission -> {
                // The scanner is re-registered only when a configuration step earlier found
                // beacons but no Bluetooth scan permission. A valid permission event with nothing
                // pending leaves the scanner untouched.
                if (isBluetoothScannerConfigurationPending && event.isValid) {
                    isBluetoothScannerConfigurationPending = false
                    val beaconScanner = BeaconScanner
                    BeaconAutoStartListener.INSTANCE.let { listener ->
                        beaconScanner.unregisterListener(listener,DriveKit.applicationContext)
                        beaconScanner.registerListener(listener,DriveKit.applicationContext)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Dispatchers.Main.immediate runs launched work at once when already on the main thread.
     */
    @get:JvmName("getCoroutineScope\$TripAnalysis_release")
    internal val coroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    internal var isCheckTripPostRunning = false

    private fun checkOrphansRepostTripsFiles() {
        coroutineScope.launch {
            cancelFailedWork()
        }
    }

    private fun logActivityRecognitionLastUpdate() {
        // The casts assume the formatter returns a String for both keys.
        val samplingLastUpdate = SharedPreferenceDateFormatter.INSTANCE.invoke("drivekit-activityrecognition-sampling-last-update") as String
        val transitionLastUpdate = SharedPreferenceDateFormatter.INSTANCE.invoke("drivekit-activityrecognition-transition-last-update") as String
        DriveKitLog.i(TAG, "Last activity : sampling = $samplingLastUpdate, transition = $transitionLastUpdate")
    }
}
