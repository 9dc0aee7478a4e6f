/*
 * Turns a broadcast carrying simulated crash movements into a crash detection report. onReceive
 * checks that both SDK layers are configured, reads the movements and crash time, then posts the
 * report 20 seconds later on the current looper. The delayed step snapshots
 * CrashDetectionManager's buffers, tags the metadata as simulated and sends the data; it does
 * nothing if no buffers exist.
 */
package com.melnebex.drivekit.tripanalysis.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.extension.DKDateUtils
import com.melnebex.drivekit.core.extension.getSerializableExtraCompat
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import com.melnebex.drivekit.tripanalysis.entity.CrashDetectionData
import com.melnebex.drivekit.tripanalysis.entity.Movements
import com.melnebex.drivekit.tripanalysis.entity.Parameters
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashDetectionManager
import com.melnebex.drivekit.tripanalysis.service.crashdetection.GpsBuffers
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder
import java.util.Date

class CrashSimulatorReceiver: BroadcastReceiver() {

    companion object {
        private fun reportSimulatedCrash(crashDate: Long, crashData: Movements) {
            // Buffers and TripRecorder.lastTimestamp are read when the delayed task runs, not when
            // the broadcast arrived; with no buffers the report is silently skipped.
            CrashDetectionManager.buffers?.let { buffers ->
                val gpsBuffers = GpsBuffers(
                    buffers.gpsTimestamps.snapshot(),
                    buffers.tripPoints.snapshot(),
                    buffers.screenLocked.snapshot(),
                    buffers.callStates.snapshot(),
                    buffers.activities.snapshot()
                )

                // The simulator flag goes in first, so trip metadata with a crashSimulator key
                // replaces it through putAll.
                val metaData: HashMap<String, String> = HashMap()
                metaData.put("crashSimulator", "true")
                DriveKitTripAnalysis.getTripMetaData()?.let {
                    metaData.putAll(it)
                }

                // The trip window runs from the crash time to the recorder's last timestamp;
                // localTripId!! throws if the manager holds no trip.
                val parameters = Parameters(
                    localTripId = CrashDetectionManager.localTripId!!,
                    tripStartDate = DKDateUtils.toDriveKitBackendFormat(Date(crashDate)),
                    tripEndDate = DKDateUtils.toDriveKitBackendFormat(Date(TripRecorder.lastTimestamp))
                )

                val gps = CrashDetectionManager.buildGps(crashDate, gpsBuffers)
                CrashDetectionManager.sendCrashDetection(
                    crashDetectionData = CrashDetectionData(
                        parameters = parameters,
                        gps = gps,
                        movements = crashData,
                        metaData = metaData
                    )
                )
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (DriveKit.isConfigured() && DriveKitTripAnalysis.isConfigured && intent != null) {
            // The cast throws if the crash_data extra is absent.
            val crashData = intent.getSerializableExtraCompat(
                "crash_data",
                Movements::class.java
            ) as Movements
            // A missing crash_date gives 0, which is a date at the Unix epoch.
            val crashDate = intent.getLongExtra("crash_date", 0L)
            // On a thread with no looper nothing is scheduled; 20000 ms is a 20-second delay.
            Looper.myLooper()?.let { looper ->
                Handler(looper).postDelayed({ reportSimulatedCrash(crashDate, crashData) }, 20000L)
            }
        }
    }

}
