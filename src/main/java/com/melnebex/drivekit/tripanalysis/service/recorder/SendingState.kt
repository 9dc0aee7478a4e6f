/*
 * Builds the finished trip into a post and sends it once, as soon as this state is created, then
 * ends the service through NotifyLockAction whatever the outcome. The trip and the stopping trip
 * are copied at construction. The post is built on the IO dispatcher, and posting and its
 * callbacks run on the main one. Stops and location fixes are ignored meanwhile, so that outcome
 * is the only way out of this state.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder

import com.android.volley.Response
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.utils.ConnectivityType
import com.melnebex.drivekit.core.utils.DiagnosisHelper
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse
import com.melnebex.drivekit.tripanalysis.networking.TripPoster
import com.melnebex.drivekit.tripanalysis.networking.TripReposter
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashDetectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * The stopped trip (with the stopping trip recorded past its stop) is built into a PostGeneric
 * and posted. The answer, or a failed post (the trip then waits for its repost), ends the service
 * through NotifyLockAction.
 */
class SendingState : ActiveState() {
    /**
     * Copied at construction, before the coroutine starts, so the post is built from the trip as
     * it stood when sending began.
     */
    private val trip = TripRecorder.currentTrip.copy()
    /**
     * Null when TripRecorder holds no stopping trip; the null is passed on to createPostGeneric as
     * is.
     */
    private val stopping = TripRecorder.stoppingTrip?.copy()

    init {
        sharePosition(TripRecorder.lastTripPoint, true, false)
        CoroutineScope(Dispatchers.IO).launch {
            val post = TripReposter.createPostGeneric(
                trip, stopping, Date(), CrashDetectionManager.hasRequiredSensors(),
                DiagnosisHelper.isActivated(DriveKit.applicationContext, ConnectivityType.GPS), true
            )
            withContext(Dispatchers.Main) {
                // No post is made when createPostGeneric returns null; the service still ends.
                if (post == null) {
                    NotifyLockAction.INSTANCE.invoke()
                } else {
                    TripPoster.postTrip(post, Response.Listener<PostGenericResponse> { NotifyLockAction.INSTANCE.invoke() }, Response.ErrorListener {
                        TripAnalysisConfig.INSTANCE.tripListeners.tripSavedForRepost()
                        NotifyLockAction.INSTANCE.invoke()
                    }, false)
                }
            }
        }
    }

    override fun getState(): State = State.SENDING

    override fun onStop() {}

    override fun onLocationUpdate(speed: Double, distance: Double, duration: Double, latitude: Double, longitude: Double) {}
}
