/*
 * Queues repost work through TripPoster for file names from ListTripFilesCoroutine whose earlier
 * WorkManager jobs did not finish. Each file name serves as a WorkManager tag. A repost is queued
 * when no work carries that tag, or when any tagged work is failed, blocked or cancelled. Work
 * that is running, enqueued or succeeded is left alone.
 */
package com.melnebex.drivekit.tripanalysis

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.tripanalysis.networking.ListTripFilesCoroutine
import com.melnebex.drivekit.tripanalysis.networking.TripPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.withContext

internal suspend fun cancelFailedWork(){
    // The listing runs on the IO dispatcher, and a null or empty result ends the function without
    // queuing anything.
    val fileNames: List<String>? = withContext(Dispatchers.IO) { ListTripFilesCoroutine(null).invoke(null, null) as List<String>? }
    if (!fileNames.isNullOrEmpty()) {
        for (currentFilename: String in fileNames) {
            val workInfosFuture = WorkManager.getInstance(DriveKit.applicationContext).getWorkInfosByTag(currentFilename)
            // Any exception from the tag lookup or from queuing skips only that file, so the
            // remaining files are still checked.
            try {
                val workInfoList = withContext(Dispatchers.IO) { workInfosFuture.await() }
                try {
                    // find resend work
                    if (workInfoList.isNotEmpty()) {
                        var hadPreviousFailure = false
                        workInfoList.forEach { workInfo ->
                            if (workInfo.state == WorkInfo.State.FAILED || workInfo.state == WorkInfo.State.BLOCKED || workInfo.state == WorkInfo.State.CANCELLED) {
                                hadPreviousFailure = true
                            }
                        }
                        if (hadPreviousFailure) {
                            TripPoster.enqueueRepostWork(currentFilename)
                        }
                    } else {
                        TripPoster.enqueueRepostWork(currentFilename)
                    }
                } catch (ignored: Exception) { }
            } catch (ignored: Exception) { }
        }
    }
}
