/*
 * Keeps the DriveKit user id in step with the server: a local path that saves a new id directly,
 * and a remote path that checks the id and then queues network requests. The remote path may first
 * queue a token refresh, then queues a PUT whose response goes to the listener registered under
 * the same tag. Errors found before any request is queued are reported through
 * DriveKitListenerManager with a status and logged. The init block registers that listener and a
 * local broadcast receiver for new-user-id intents; it runs once, the first time the object is
 * used.
 */
package com.melnebex.drivekit.core.driver

import android.content.IntentFilter
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitCoreConstants
import com.melnebex.drivekit.core.DriveKitListenerManager
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.core.networking.Priority
import com.melnebex.drivekit.core.receiver.UpdateUserIdReceiver
import com.melnebex.drivekit.core.utils.LocalBroadcast

object DriveKitUserIdManager {

    /**
     * Registered in init under the tag that updateUserId passes to addRequest.
     */
    private val updateUserIdRequestListener = UpdateUserIdRequestListener()

    init {
        NetworkingTaskManager.registerRequestListener(
            "drivekit-update-user-id",
            updateUserIdRequestListener
        )

         val broadcastReceiver = UpdateUserIdReceiver()
         LocalBroadcast.registerReceiver(broadcastReceiver, IntentFilter("com.melnebex.sdk.NEW_USER_ID_RECEIVED"))
    }

    /**
     * Saves the id with no network call. A blank id, or the id already in config, is ignored
     * without any status: "abc" with config holding "abc" does nothing.
     */
    fun updateLocalUserId(userId: String) {
        if (userId.isNotBlank() && userId != DriveKit.config.userId) {
            DriveKitLog.i("DriveKit Core", "userId have been locally updated")
            DriveKit.saveUserId(userId)
        }
    }

    /**
     * The checks run in order: a blank id gives INVALID_USER_ID, then an unconfigured SDK gives
     * FAILED_TO_UPDATE, then an unchanged id gives FAILED_TO_UPDATE. Only a new id reaches the
     * network.
     */
    fun updateUserId(userId: String) {
        if (userId.isBlank()){
            DriveKitListenerManager.userIdUpdateStatus(UpdateUserIdStatus.INVALID_USER_ID,userId)
            DriveKitLog.e("DriveKit Core","Cannot update userId : it is blank")
            return
        }
        if (!DriveKit.isConfigured()) {
            DriveKitListenerManager.userIdUpdateStatus(UpdateUserIdStatus.FAILED_TO_UPDATE,userId)
            DriveKitLog.e("DriveKit Core","Ensure to have DriveKit configured before updating userId")
            return
        }
        if (userId != DriveKit.config.userId) {
            // refresh token
            DriveKit.refreshToken?.also {refreshToken ->
                val refreshAuthHeaders = LinkedHashMap<String, String>()
                refreshAuthHeaders["MelneBex-User-RefreshToken"] = refreshToken
                val params = mapOf("accessVersion" to "2")
                // Queued only when a refresh token is stored, with Priority.HIGH, the token as a
                // header and accessVersion as a parameter.
                NetworkingTaskManager.addRequest(
                    Method.POST,
                    DriveKitCoreConstants.refreshTokenUrl,
                    "drivekit-auth",
                    refreshAuthHeaders,
                    params,
                    "",
                    false,
                    Priority.HIGH
                )
            }
            // Sends the new id as the body. This method does not save the id, so config keeps its
            // current value here.
            NetworkingTaskManager.addRequest(
                Method.PUT,
                DriveKitCoreConstants.updateUserIdUrl,
                "drivekit-update-user-id",
                null,
                null,
                UpdateUserIdDataRequest(userId),
                true
            )
        } else {
            DriveKitListenerManager.userIdUpdateStatus(UpdateUserIdStatus.FAILED_TO_UPDATE,userId)
            DriveKitLog.e("DriveKit Core","Already logged in with the same userId")
        }
    }

    /**
     * Has no body; calling it only forces the object's one-time init block to run.
     */
    fun initialize() {
    }

}
