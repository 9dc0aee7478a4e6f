/*
 * WorkManager job that reads a saved trip post from the file named in its input data and posts it
 * again. A missing name, an IOException or a null read gives failure, which WorkManager does not
 * retry. A failed post gives retry, so the job is scheduled again.
 */
package com.melnebex.drivekit.tripanalysis.service.repost

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.tripanalysis.networking.PostGenericFileReader
import com.melnebex.drivekit.tripanalysis.networking.TripPoster
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Posts again a trip kept in a file; the work is retried while the post fails.
 */
class RepostWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val filename = inputData.getString("repostFilenemaExtra") ?: return Result.failure()
        val postGeneric = try {
            withContext(Dispatchers.IO) { PostGenericFileReader(filename).read() }
        } catch (e: IOException) {
            null
        } ?: return Result.failure()
        DriveKitLog.i("DriveKit Trip Analysis", "Repost worker sends trip : $filename")
        return withContext(Dispatchers.Main) {
            // Bridges the callback API to this suspend function; the isActive checks keep a late
            // callback from resuming a cancelled or already resumed continuation.
            suspendCancellableCoroutine { continuation ->
                TripPoster.postTrip(postGeneric, { if (continuation.isActive) continuation.resume(Result.success()) },
                    { if (continuation.isActive) continuation.resume(Result.retry()) }, true)
            }
        }
    }
}
