/*
 * Records live trip positions and sends them to the share-position endpoint through Volley. Each
 * recordSharePosition call builds a SharePosition with the battery level and a status and appends
 * it to the positions queue. When the beacon or Bluetooth requirements are met, or crash mode is
 * on, it posts a copy of the whole queue. The queue is emptied only on a successful response, so
 * positions from failed or skipped sends go out again with the next request. Nothing in this class
 * resets crash mode once setCrashDetectedMode has set it.
 */
package com.melnebex.drivekit.tripanalysis.networking

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.networking.PostRequest
import com.melnebex.drivekit.networking.utils.VolleyManager
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import com.melnebex.drivekit.tripanalysis.DriveKitTripRequest
import com.melnebex.drivekit.tripanalysis.entity.Beacon
import com.melnebex.drivekit.tripanalysis.entity.BluetoothDeviceData
import com.melnebex.drivekit.tripanalysis.entity.SharePosition
import com.melnebex.drivekit.tripanalysis.entity.SharePositionResponse
import com.melnebex.drivekit.tripanalysis.entity.TripStatus
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder
import java.util.Date

internal class SharePositionSender(private val startMode: StartMode) : Response.Listener<SharePositionResponse>, Response.ErrorListener {

    @JvmField
    internal val positions = ArrayList<SharePosition>()
    private var firstPosition = true
    /**
     * This holds the last duration passed in, not a location accuracy.
     */
    private var lastDuration = -100

    private var sharePositionMode: TripEndType = TripEndType.NORMAL

    @JvmName("setCrashDetectedMode")
    internal fun setCrashDetectedMode() {
        sharePositionMode = TripEndType.CRASH_DETECTED
        DriveKitLog.i(
            "DriveKit Trip Analysis",
            "SharePosition running in $sharePositionMode mode"
        )
    }

    @JvmName("recordSharePosition")
    internal fun recordSharePosition(
        gpsDate: Date, beacon: Beacon?, beaconDevice: BluetoothDeviceData?, duration: Int,
        distance: Int, latitude: Double, longitude: Double,
        isTripFinished: Boolean, hasBeenCanceled: Boolean
    ) {
        if (!DriveKit.isConfigured()) return
        lastDuration = duration
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver reads the sticky battery broadcast without registering anything.
        val batteryStatus: Intent = DriveKit.applicationContext.registerReceiver(null, ifilter)!!
        val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

        // For example, level 45 on scale 50 gives 0.9 and then 90; -1 marks a missing reading.
        val currentBatteryLevel = if (level != -1 && scale != -1) {
            val batteryPercent: Float = level / scale.toFloat()
            (batteryPercent * 100).toInt()
        } else -1

        val sharePosition = SharePosition(
            distance,
            longitude,
            latitude,
            gpsDate,
            currentBatteryLevel,
            beacon,
            beaconDevice,
            firstPosition,
            isTripFinished,
            startMode.intValue,
            duration,
            if (firstPosition) TripStatus.START else {
                // START wins over FINISHED, which wins over CANCELED; for example, a finished trip
                // that was also cancelled is reported as FINISHED.
                if (isTripFinished) TripStatus.FINISHED else {
                    if (hasBeenCanceled) TripStatus.CANCELED else TripStatus.RUNNING
                }
            },
            TripRecorder.tripId
        )

        // only the first recorded position is flagged as the start
        if (firstPosition) firstPosition = false

        positions.add(sharePosition)
        // A send happens when neither a beacon nor a Bluetooth device is required, or a beacon was
        // received, or GPS is active, or crash mode is on; otherwise the position just stays
        // queued.
        if (!DriveKitTripAnalysis.config.beaconRequired && !DriveKitTripAnalysis.config.bluetoothDeviceRequired ||
            TripRecorder.beaconState.received ||
            TripRecorder.gpsState.isActive ||
            sharePositionMode == TripEndType.CRASH_DETECTED
        ) {
            val headers = mutableMapOf<String, String>()
            DriveKit.token?.let {
                headers["Authorization"] = it
            }
            // ArrayList(positions) snapshots the queue, so positions added later don't change this
            // request's body.
            val sharePositionRequest = PostRequest(
                DriveKitTripRequest.sharePositionAuth,
                SharePositionResponse::class.java,
                this,
                this,
                ArrayList(positions),
                headers
            )
            // The first try has a 30 s timeout and there is one retry; Volley adds timeout ×
            // multiplier, so the retry waits 60 s.
            sharePositionRequest.setRetryPolicy(DefaultRetryPolicy(30000, 1, 1f))
            VolleyManager.getInstance(DriveKit.applicationContext).addToRequestQueue(sharePositionRequest)
        }
    }

    /**
     * A failure only logs; the queue is kept, so its positions are resent with the next qualifying
     * record.
     */
    override fun onErrorResponse(error: VolleyError?) {
        DriveKitLog.e(
            "DriveKit Trip Analysis",
            "Failed to send share position request : ${error?.localizedMessage}"
        )
    }

    override fun onResponse(response: SharePositionResponse?) {
        // Every queued position is cleared, including any added after this request was built;
        // each request carries a copy of the positions queued when it was built.
        positions.clear()
        DriveKitLog.i("DriveKit Trip Analysis", "Shared positions successfully sent")
    }
}
