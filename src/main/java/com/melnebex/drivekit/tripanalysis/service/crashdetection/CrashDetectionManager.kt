/*
 * Runs crash detection for one trip and turns buffered sensor data around a crash into a payload
 * for the backend. startCrashDetection arms monitoring: it sets the trip id, creates fresh
 * buffers, switches state and registers a listener with SensorHub. processCrashDetection reads
 * those shared buffers and builds GPS and movement series in time windows around the crash
 * timestamp. It then clears the buffers and either posts the payload at once or queues it under
 * lock. stopCrashDetection undoes all of this and drops queued payloads, so processing only
 * produces output between a start and a stop.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.melnebex.drivekit.core.DKDeviceIdManager
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.access.AccessType
import com.melnebex.drivekit.core.access.DriveKitAccess
import com.melnebex.drivekit.core.extension.DKDateUtils
import com.melnebex.drivekit.core.extension.reduceAccuracy
import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig
import com.melnebex.drivekit.tripanalysis.TripUrls
import com.melnebex.drivekit.tripanalysis.entity.CrashDetectionCallState
import com.melnebex.drivekit.tripanalysis.entity.CrashDetectionData
import com.melnebex.drivekit.tripanalysis.entity.Gps
import com.melnebex.drivekit.tripanalysis.entity.GyroscopeData
import com.melnebex.drivekit.tripanalysis.entity.Movements
import com.melnebex.drivekit.tripanalysis.entity.Parameters
import com.melnebex.drivekit.tripanalysis.entity.SensorEventData
import com.melnebex.drivekit.tripanalysis.entity.TripPoint
import com.melnebex.drivekit.tripanalysis.service.phonecall.AudioSystem
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder
import com.melnebex.drivekit.tripanalysis.service.sensor.SensorHub
import com.melnebex.drivekit.tripanalysis.utils.OrientationKt
import com.melnebex.drivekit.tripanalysis.utils.StatsUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import kotlin.math.roundToInt

internal object CrashDetectionManager {

    /**
     * startCrashDetection acts only while this is IdleState.INSTANCE, and stopCrashDetection acts
     * only while it is anything else, so repeated calls to either one do nothing.
     */
    @JvmField
    var state: CrashDetectionState = IdleState.INSTANCE

    /**
     * Null while idle; processCrashDetection returns without output when this is null.
     */
    @JvmField
    var buffers: CrashDetectionBuffers? = null
    /**
     * Kept so stopCrashDetection can unregister the same instance it registered.
     */
    var sensorListener: CrashSensorListener? = null
    /**
     * processCrashDetection dereferences this with !!, so calling it outside a start/stop span
     * throws.
     */
    var localTripId: String? = null
    @JvmField
    val pendingCrashDetections = mutableListOf<CrashDetectionData>()
    @JvmField
    val lock = Object()
    /**
     * When false, new payloads wait in pendingCrashDetections instead of being posted.
     */
    @JvmField
    var sendImmediately = false

    /**
     * The result holds parallel lists with one entry per GPS sample inside the window, except
     * screenCallSources, which gets one entry per call. All savedGpsBuffers lists are read by the
     * same index, so they must stay aligned.
     */
    fun buildGps(timestamp: Long, savedGpsBuffers: GpsBuffers): Gps {
        val relativeTimestamps = mutableListOf<Float>()
        val latitudes = mutableListOf<Double>()
        val longitudes = mutableListOf<Double>()
        val speeds = mutableListOf<Float>()
        val headings = mutableListOf<Float>()
        val accuracies = mutableListOf<Float>()
        val elevations = mutableListOf<Float>()
        val callStates = mutableListOf<CrashDetectionCallState>()
        val screenLocked = mutableListOf<Short>()
        val activities = mutableListOf<Short>()

        var lastTimestamp: Long? = null
        // The window is truncated to whole seconds, ±20 s. Example: timestamp 1_234_567 gives 1234
        // s, so samples from 1_214_000 to 1_254_000 inclusive are kept.
        val startValidityTime = (timestamp / 1000L - 20) * 1000L
        val endValidityTime = (timestamp / 1000L + 20) * 1000L

        savedGpsBuffers.timestamps.forEachIndexed { index, ts ->
            val tsInLong = ts as Long
            if (tsInLong in startValidityTime..endValidityTime) {
                // lastTimestamp is set only by the first kept sample, so each value is seconds
                // since that first sample, rounded half-up to 2 decimals. Example: 1_215_456 −
                // 1_214_200 = 1.256 s, stored as 1.26.
                if (lastTimestamp != null) {
                    relativeTimestamps.add(
                        BigDecimal((((tsInLong - lastTimestamp!!).toFloat()) / 1000f).toDouble())
                            .setScale(2, RoundingMode.HALF_UP)
                            .toFloat()
                    )
                } else {
                    relativeTimestamps.add(0f)
                    lastTimestamp = tsInLong
                }
                val tripPoint = savedGpsBuffers.tripPoints[index] as TripPoint
                // Coordinates keep 6 decimals, speed, accuracy and elevation keep 2 or 1, and
                // heading keeps 3, trimming payload size.
                latitudes.add(tripPoint.latitude.reduceAccuracy(6))
                longitudes.add(tripPoint.longitude.reduceAccuracy(6))
                speeds.add(tripPoint.speed.reduceAccuracy(2).toFloat())
                headings.add(tripPoint.heading.reduceAccuracy(3).toFloat())
                accuracies.add(tripPoint.accuracy.reduceAccuracy(2).toFloat())
                elevations.add(tripPoint.elevation.reduceAccuracy(1).toFloat())
                callStates.add(savedGpsBuffers.callStates[index] as CrashDetectionCallState)
                // Going through Number accepts any boxed numeric type before narrowing to Short.
                screenLocked.add((savedGpsBuffers.screenLocked[index] as Number).toInt().toShort())
                activities.add((savedGpsBuffers.activities[index] as Number).toInt().toShort())
            }
        }

        // screenCalls gets 0 for NO_CALL and 1 for CALLING. A call's source is appended once, when
        // the call ends. Example: NO_CALL, CALLING("X"), CALLING(null), NO_CALL gives screenCalls
        // [0,1,1,0] and sources ["X"].
        var previousCallState = false
        val screenCalls = mutableListOf<Short>()
        val screenCallSources = mutableListOf<String>()
        var callSource = AudioSystem.UNKNOWN
        callStates.forEach {
            if (it == CrashDetectionCallState.NO_CALL) {
                screenCalls.add(0)
                if (previousCallState) {
                    screenCallSources.add(callSource.name)
                }
                previousCallState = false
                callSource = AudioSystem.UNKNOWN
            } else if (it is CrashDetectionCallState.CALLING) {
                previousCallState = true
                screenCalls.add(1)
                // A null audioSystem keeps the source already seen in this call. A name with no
                // matching AudioSystem constant makes valueOf throw IllegalArgumentException.
                callSource = it.audioSystem?.let { audioSystemName ->
                    AudioSystem.valueOf(audioSystemName)
                } ?: run {
                    callSource
                }
            }
        }

        // A call still active at the last kept sample would otherwise lose its source.
        if (previousCallState) {
            screenCallSources.add(callSource.name) // last value = end of call.
        }

        return Gps(
            relativeTimestamps,
            latitudes,
            longitudes,
            speeds,
            headings,
            accuracies,
            elevations,
            screenLocked,
            screenCalls,
            screenCallSources,
            activities
        )
    }

    /**
     * Returns silently when buffers or any of its GPS, IMU or rotation buffers is null.
     */
    @JvmStatic
    fun processCrashDetection(timestamp: Long) {
        buffers?.let { buffers ->
            val gpsBuffers = buffers.gpsBuffers ?: return
            val imuBuffers = buffers.imuBuffers ?: return
            val rotations = buffers.rotationsBuffer ?: return

            // Records the crash time and TripRecorder.lastTimestamp, both in the backend date
            // format.
            val parameters = Parameters(
                localTripId!!,
                DKDateUtils.toDriveKitBackendFormat(Date(timestamp)),
                DKDateUtils.toDriveKitBackendFormat(Date(TripRecorder.lastTimestamp))
            )

            val gps = buildGps(timestamp, gpsBuffers)

            val relativeTimestamps = mutableListOf<Short>()
            val relativeAccelerationX = mutableListOf<Short>()
            val relativeAccelerationY = mutableListOf<Short>()
            val relativeAccelerationZ = mutableListOf<Short>()
            val quaternionItems = mutableListOf<SensorEventData>()
            val gyroBuffers = mutableListOf<List<SensorEventData>>()
            val pressures = mutableListOf<Float>()

            // The IMU window is asymmetric and exact to the millisecond: 5 s before to 10 s after
            // the crash. The GPS and gyroscope windows are ±20 s on whole seconds.
            val startValidityTimeMs = timestamp - 5000
            val endValidityTimeMs = timestamp + 10000

            var lastAccelerometerTS: Long? = null
            // Offsets are milliseconds since the first kept sample, capped at 32000 so they fit in
            // a Short.
            imuBuffers.timestamps.forEachIndexed { index, ts ->
                val timestampValue = ts as Long
                if (timestampValue in startValidityTimeMs..endValidityTimeMs) {
                    lastAccelerometerTS?.let { last ->
                        relativeTimestamps.add((timestampValue - last).coerceAtMost(32000).toShort())
                    } ?: run {
                        relativeTimestamps.add(0)
                        lastAccelerometerTS = timestampValue
                    }
                    val item = imuBuffers.accelerationItems[index] as SensorEventData
                    // Converts m/s² to milli-g with the cap applied on the upper side only.
                    // Example: 19.62 gives 2000, and 400 gives 40775, which is capped to 32000.
                    relativeAccelerationX.add(((item.x / 9.81F) * 1000f).coerceAtMost(32000f).toInt().toShort())
                    relativeAccelerationY.add(((item.y / 9.81F) * 1000f).coerceAtMost(32000f).toInt().toShort())
                    relativeAccelerationZ.add(((item.z / 9.81F) * 1000f).coerceAtMost(32000f).toInt().toShort())

                    // Quaternion and pressure buffers may be shorter than the timestamps. The
                    // guard skips missing entries, so these lists can end up shorter than the
                    // acceleration lists.
                    if (index < imuBuffers.quaternionItems.size) {
                        quaternionItems.add(imuBuffers.quaternionItems[index] as SensorEventData)
                    }
                    if (index < imuBuffers.pressureItems.size) {
                        pressures.add(imuBuffers.pressureItems[index] as Float)
                    }
                }
            }

            // Each gyroscope entry inside the window contributes its whole event list, not single
            // samples.
            val startCallValidityTimeMs = (timestamp / 1000L - 20) * 1000L
            val endCallValidityTimeMs = (timestamp / 1000L + 20) * 1000L
            rotations.rotations.forEach { entry ->
                entry as GyroscopeData
                if (entry.timestamp in startCallValidityTimeMs..endCallValidityTimeMs) {
                    gyroBuffers.add(entry.gyroscopeSensorEventList)
                }
            }

            val rollList = mutableListOf<Short>()
            val pitchList = mutableListOf<Short>()
            val yawList = mutableListOf<Short>()
            // Produces one roll, pitch and yaw entry per kept quaternion, taken from the first,
            // second and third values of the Euler triple.
            quaternionItems.forEach { q ->
                val euler = OrientationKt.quaternionToEulerAngles(q.x, q.y, q.z, q.w)
                rollList.add(StatsUtils.toShortTenthDegrees(euler.first))
                pitchList.add(StatsUtils.toShortTenthDegrees(euler.second))
                yawList.add(StatsUtils.toShortTenthDegrees(euler.third))
            }

            val gyroVarianceList = mutableListOf<Short>()
            // One value per gyroscope entry, multiplied by 10 and rounded. Example: a variability
            // of 1.234 gives 12.34, stored as 12.
            gyroBuffers.forEach { gyro ->
                val variability = OrientationKt.computeGyroVariability(gyro).let { it * 10 }.roundToInt()
                gyroVarianceList.add(variability.toShort())
            }

            val movement = Movements(
                relativeTimestamps, relativeAccelerationX, relativeAccelerationY, relativeAccelerationZ,
                rollList, pitchList, yawList,
                gyroVarianceList, pressures
            )

            val tripMetadata = DriveKitTripAnalysis.getTripMetaData()

            // Transmit data to BE
            val crashDetectionData =
                CrashDetectionData(parameters, gps, movement, metaData = tripMetadata)

            // Buffers are cleared and the threshold start reset only after the payload has been
            // built from them, so the next detection starts from empty buffers.
            buffers.clearBuffers()
            CrashDetectionConstants.resetThresholdStartTime()
            if (sendImmediately) {
                sendCrashDetection(crashDetectionData)
            } else {
                // The lock keeps this add from interleaving with the clear in stopCrashDetection.
                synchronized(lock) {
                    pendingCrashDetections.add(crashDetectionData)
                    DriveKitLog.i("DriveKit Trip Analysis", "New crash detection in pending : ${crashDetectionData.parameters.date}")
                }
            }
        }
    }

    /**
     * Registers the listener under the request tag before queuing the request, so the response
     * reaches the CrashResponseHandler bound to this payload. The !! on the API key throws if
     * DriveKit has no key configured. The request times out after 30 s.
     */
    @JvmStatic
    fun sendCrashDetection(crashDetectionData: CrashDetectionData) {
        val crashResponseHandler = CrashResponseHandler(crashDetectionData)
        val requestTag = CrashRequestKeys.buildRequestTag(crashDetectionData)

        NetworkingTaskManager.registerRequestListener(
            requestTag,
            CrashRequestListener(crashResponseHandler)
        )
        NetworkingTaskManager.addRequest(
            Method.POST,
            TripUrls.getCrashUrl(),
            requestTag,
            mapOf(Pair("MelneBex-API-Key", DriveKit.config.apiKey!!)),
            null,
            body = crashDetectionData,
            needAuth = true,
            timeoutMs = 30000
        )
    }

    @JvmStatic
    @JvmName("startCrashDetection")
    internal fun startCrashDetection(localTripId: String) {
        // Starts only when idle, crash detection is enabled in the config, access is granted and
        // the device reports reliable sensors. Otherwise the call does nothing.
        if (state == IdleState.INSTANCE && TripAnalysisConfig.INSTANCE.crashDetection && DriveKitAccess.hasAccess(
                AccessType.CRASH_DETECTION
            ) && DKDeviceIdManager().sensorsReliable
        ) {

            DriveKitLog.i("DriveKit Trip Analysis", "Start CrashDetection")

            CrashDetectionManager.localTripId = localTripId
            // Fresh buffers for each trip, so data from an earlier trip cannot leak into this one.
            buffers = CrashDetectionBuffers()

            state = MonitoringState.INSTANCE

            // The state is set to monitoring before the listener is registered.
            sensorListener = CrashSensorListener()
            SensorHub.instance.register(sensorListener!!)

        }
    }

    /**
     * Returns true only if default accelerometer and linear-acceleration sensors both exist, and
     * logs an error when either one is missing.
     */
    fun hasRequiredSensors(): Boolean {
        val sm = DriveKit.applicationContext.getSystemService(
            Context.SENSOR_SERVICE
        ) as SensorManager
        val hasRequired =
            sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null && sm.getDefaultSensor(
                Sensor.TYPE_LINEAR_ACCELERATION
            ) != null

        if (!hasRequired) {
            DriveKitLog.e(
                "DriveKit Trip Analysis",
                "Accelerometer and/or Linear Acceleration sensor not available"
            )
        }
        return hasRequired
    }

    @JvmStatic
    @JvmName("stopCrashDetection")
    internal fun stopCrashDetection() {
        if (state != IdleState.INSTANCE) {

            DriveKitLog.i("DriveKit Trip Analysis", "Stop CrashDetection")

            // With buffers set to null, a later processCrashDetection call returns early instead
            // of building a payload.
            CrashDetectionConstants.thresholdStartTime = null
            buffers = null
            localTripId = null

            state = IdleState.INSTANCE

            sensorListener?.let {
                SensorHub.instance.unregister(it)
            }
            // Queued payloads that were never sent are discarded here, not posted.
            synchronized(lock) {
                pendingCrashDetections.clear()
            }
        }
    }
}
