/*
 * Starts a repost pass. Pending repost jobs are cancelled and the stored trip files are listed on
 * the IO dispatcher. Then either the listener is notified at once, or TripReposter posts the files
 * in order from index 0.
 */
package com.melnebex.drivekit.tripanalysis.networking

import androidx.work.WorkManager
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun repostCheck(listener: CheckRepostListener) {
    // Every worker queued by enqueueRepostWork carries this tag, so all scheduled reposts are
    // dropped before the files are listed.
    WorkManager.getInstance(DriveKit.applicationContext).cancelAllWorkByTag("drivekit-repost-trip-worker-tag")
    val files = withContext(Dispatchers.IO) { ListTripFilesCoroutine(null).invoke(null, null) as List<String>? }
    if (files.isNullOrEmpty()) {
        DriveKitLog.i("DriveKit Trip Analysis", "No trip to repost")
        DriveKitTripAnalysis.coroutineScope.launch {
            NotifyRepostCheckListenerCoroutine(listener, null).invoke(null, null)
        }
    } else {
        TripReposter.repostTrips(files, 0, CoroutineCheckRepostListener(listener))
    }
}
