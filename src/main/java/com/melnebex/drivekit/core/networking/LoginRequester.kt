/*
 * Builds a Base64 credential from the configured API key and user id, then queues a high-priority
 * POST to the login URL through NetworkingTaskManager under the request id "drivekit-auth".
 */
package com.melnebex.drivekit.core.networking

import android.util.Base64

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitCoreConstants

/**
 * Login requester.
 *
 */
object LoginRequester {

    fun sendLoginRequest() {
        // If DriveKit is not configured, no credential is built and no request is queued.
        if (DriveKit.isConfigured()) {
            val authString = "${DriveKit.config.apiKey}:${DriveKit.config.userId}"
            // NO_WRAP keeps the encoded "apiKey:userId" pair on one line, which a header value
            // requires.
            val encodedCredentials = Base64.encodeToString(authString.toByteArray(), Base64.NO_WRAP)

            NetworkingTaskManager.addRequest(
                Method.POST,
                DriveKitCoreConstants.loginUrl,
                "drivekit-auth",
                mutableMapOf("Authorization" to encodedCredentials),
                mapOf("accessVersion" to "2"),
                hashMapOf("smartphoneData" to AuthSmartphoneDataRequest()),
                false,
                Priority.HIGH
            )
        }
    }
}
