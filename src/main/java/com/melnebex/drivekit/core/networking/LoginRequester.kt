package com.melnebex.drivekit.core.networking

import android.util.Base64

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitCoreConstants

/**
 * Login requester.
 *
 */
object LoginRequester {

    /**
     * Does nothing unless DriveKit is configured, so no request is queued before the API key and
     * user id exist.
     */
    fun sendLoginRequest() {
        if (DriveKit.isConfigured()) {
            val authString = "${DriveKit.config.apiKey}:${DriveKit.config.userId}"
            // NO_WRAP keeps the encoded credentials on one line; a line break would corrupt the
            // Authorization header value.
            val encodedCredentials = Base64.encodeToString(authString.toByteArray(), Base64.NO_WRAP)

            NetworkingTaskManager.addRequest(
                requestMethod = Method.POST,
                endpoint = DriveKitCoreConstants.loginUrl,
                taskId = "drivekit-auth",
                headers = mutableMapOf("Authorization" to encodedCredentials),
                urlParams = mapOf("accessVersion" to "2"),
                body = hashMapOf("smartphoneData" to AuthSmartphoneDataRequest()),
                replaceIfSameRequest = false,
                priority = Priority.HIGH
            )
        }
    }
}
