/*
 * Sends finished trips to the trip endpoint and keeps a file copy until the server answers.
 * postTrip refuses a trip whose localTripId is already in flight. Otherwise, for a first post, it
 * writes the trip to trip_<localTripId>, marks the id as sending and queues a Volley request. On
 * success the repost work is cancelled, the file deleted and a validity flag stored; a valid
 * answer also has the trip saved locally and broadcast before the caller's listener runs. On error
 * only the in-flight mark is cleared and the file stays.
 */
package com.melnebex.drivekit.tripanalysis.networking

import android.content.Intent
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.utils.LocalBroadcast
import com.melnebex.drivekit.dbtripaccess.DbTripAccess
import com.melnebex.drivekit.networking.PostRequest
import com.melnebex.drivekit.networking.utils.VolleyManager
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import com.melnebex.drivekit.tripanalysis.DriveKitTripRequest
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse
import com.melnebex.drivekit.tripanalysis.service.repost.RepostWorker
import com.melnebex.drivekit.tripanalysis.utils.PostGenericResponseKt
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.TimeUnit

internal object TripPoster {

    /**
     * Ids of trips whose request is queued or in flight. An id is removed on either answer, so the
     * same trip can be posted again only after its previous request has ended.
     */
    internal val sendingTripIds = mutableSetOf<String>()
    private val lock = Any()

    // region File operations

    private fun buildFilename(trip: PostGeneric) = "trip_${trip.smartphoneData.localTripId}"

    private fun saveTripForRepost(trip: PostGeneric) {
        val filename = buildFilename(trip)
        val content = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create().toJson(trip)
        
        try {
            // The file is written and its repost queued before the request is sent, so an answer
            // always finds them to delete and cancel.
            SaveTripToFileCoroutine(filename, content, null).invoke(null, null)
        } catch (ex: Exception) {
            // A failed save doesn't stop the post; the trip is then sent with no file behind it.
            DriveKitLog.e("DriveKit Trip Analysis", "Failed to save trip for repost")
        }
    }

    // endregion

    // region Handlers

    private fun handlePostError(trip: PostGeneric, errorListener: Response.ErrorListener, error: VolleyError) {
        val localTripId = trip.smartphoneData.localTripId
        // The mark is cleared before the listener runs, so the listener can post the same trip
        // again straight away.
        synchronized(lock) {
            sendingTripIds.remove(localTripId)
        }
        errorListener.onErrorResponse(error)
    }

    private fun saveTripToDatabase(response: PostGenericResponse) {
        if (PostGenericResponseKt.hasValidItinerary(response)) {
            DbTripAccess.saveTrip(
                PostGenericResponseKt.toDbTrip(response),
                PostGenericResponseKt.toTripAdvices(response),
                PostGenericResponseKt.toFuelEstimationContexts(response),
                PostGenericResponseKt.toSafetyContexts(response),
                PostGenericResponseKt.toEcoDrivingContexts(response),
                PostGenericResponseKt.toSafetyEvents(response),
                PostGenericResponseKt.toCalls(response),
                PostGenericResponseKt.toSpeedLimitContexts(response),
                PostGenericResponseKt.toAdvancedEnergyEstimations(response)
            )
            DriveKitLog.i("DriveKit Trip Analysis", "New trip saved in local database : ${response.itinId}")
        } else {
            DriveKitLog.i("DriveKit Trip Analysis", "Trip not saved because not valid, errorCodes=${response.comments.map { it.errorCode }}")
        }
    }

    private fun handlePostResponse(
        trip: PostGeneric,
        responseListener: Response.Listener<PostGenericResponse>,
        response: PostGenericResponse
    ) {
        val filename = buildFilename(trip)
        // Worker tags include the filename, so this cancels only this trip's pending repost.
        WorkManager.getInstance(DriveKit.applicationContext).cancelAllWorkByTag(filename)

        synchronized(lock) {
            sendingTripIds.remove(trip.smartphoneData.localTripId)
        }
        val file = File(DriveKit.applicationContext.filesDir, filename)
        if (file.exists()) {
            file.delete()
        }
        // The answer is valid only if the trip was posted with the current API key and no comment
        // carries error code 21. For example, a trip posted under another key still has its file
        // deleted but is neither stored nor announced.
        val isValid = trip.account.account == DriveKit.config.apiKey && response.comments.none { it.errorCode == 21 }
        // The flag is overwritten on each successful response, so it reflects the latest answer.
        DriveKitSharedPreferencesUtils.setBoolean("drivekit-is-valid", isValid)
        if (isValid) {
            broadcastNewUserId(response)
            saveTripToDatabase(response)
            DriveKitTripAnalysis.config.tripListeners.tripFinished(trip, response)

            val intent = Intent("com.melnebex.sdk.TRIP_ANALYSED")
            intent.putExtra("postRequestResponseExtra", response)
            intent.putExtra("postRequestDataExtra", trip)
            try {
                LocalBroadcast.sendBroadcast(intent)
            } catch (ex: Exception) {
                DriveKitLog.e("DriveKit Trip Analysis", "Failed to send trip broadcast")
            }
        }
        // The caller's listener runs for valid and invalid answers alike.
        responseListener.onResponse(response)
    }

    // endregion

    fun postTrip(
        trip: PostGeneric,
        responseListener: Response.Listener<PostGenericResponse>,
        errorListener: Response.ErrorListener,
        isRepost: Boolean
    ) {
        // The check and the add happen under one lock, so two concurrent posts of the same trip
        // can't both pass.
        synchronized(lock) {
            if (sendingTripIds.contains(trip.smartphoneData.localTripId)) {
                DriveKitLog.i("DriveKit Trip Analysis", "Trip ${buildFilename(trip)} is already sending, skip trip posting")
                // A duplicate is reported synchronously through errorListener while the lock is
                // still held.
                errorListener.onErrorResponse(VolleyError("Trip ${buildFilename(trip)} is already sending"))
            } else {
                // Only first posts write the repost file.
                if (!isRepost) saveTripForRepost(trip)

                sendingTripIds.add(trip.smartphoneData.localTripId)

                enqueuePostRequest(trip, responseListener, errorListener)
            }
        }
    }

    private fun enqueuePostRequest(
        trip: PostGeneric,
        responseListener: Response.Listener<PostGenericResponse>,
        errorListener: Response.ErrorListener
    ) {
        val headers = mutableMapOf<String, String>()
        DriveKit.token?.let {
            headers["Authorization"] = it
        }
        val postRequest = PostRequest<PostGeneric, PostGenericResponse>(
            DriveKitTripRequest.trip,
            PostGenericResponse::class.java,
            { response -> handlePostResponse(trip, responseListener, response as PostGenericResponse) },
            { error -> handlePostError(trip, errorListener, error) },
            trip,
            headers
        )
        // The first try has a 60 s timeout and there is one retry; Volley adds timeout ×
        // multiplier, so the retry waits 120 s.
        postRequest.setRetryPolicy(DefaultRetryPolicy(60000, 1, 1f))
        // The end date becomes the Volley tag, which is what RequestQueue.cancelAll(tag) matches
        // on.
        postRequest.setTag(trip.itineraryData.endDate)
        VolleyManager.getInstance(DriveKit.applicationContext).addToRequestQueue(postRequest)
    }

    private fun broadcastNewUserId(response: PostGenericResponse) {
        // The broadcast is sent only when the response carries a user id that differs from the
        // configured one.
        response.userId?.let { userId ->
            if (DriveKit.config.userId != userId) {
                // inform core sdk that a new userId has been received
                val intent = Intent("com.melnebex.sdk.NEW_USER_ID_RECEIVED")
                intent.putExtra("userId-key-extra", userId)
                try {
                    LocalBroadcast.sendBroadcast(intent)
                } catch (ex: Exception) {
                    DriveKitLog.e("DriveKit Trip Analysis", "Could not send new userId to DriveKit Core : $ex")
                }
            }
        }
    }

    @JvmStatic
    @JvmName("enqueueRepostWork\$TripAnalysis_release")
    internal fun enqueueRepostWork(filename: String) {
        // The repost runs only with a network connection, and no sooner than 15 minutes after it
        // is queued.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val inputData = Data.Builder()
            .putString("repostFilenemaExtra", filename)
            .build()

        // There are two tags: the shared one lets repostCheck cancel every repost, and the
        // filename one lets handlePostResponse cancel only this trip's.
        val repostWorkRequest = OneTimeWorkRequest.Builder(RepostWorker::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .setInitialDelay(15, TimeUnit.MINUTES)
            .addTag("drivekit-repost-trip-worker-tag")
            .addTag(filename)
            .build()

        // The filename is the unique work name and the policy is KEEP. If work for this file is
        // still pending, the new request is dropped, so repeated calls don't stack up reposts.
        WorkManager.getInstance(DriveKit.applicationContext)
            .enqueueUniqueWork(filename, ExistingWorkPolicy.KEEP, repostWorkRequest)
    }
}
