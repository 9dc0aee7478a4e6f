/*
 * Reduces the answer to a Boolean for a one-shot callback: true for any successful response, whose
 * body is not read, and false after logging on error.
 */
package com.melnebex.drivekit.core.driver

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener

/**
 * Tells the waiting callback whether the server took the update.
 */
internal class UpdateUserInfoRequestListener : RequestListener<UpdateDriverInfosResponse>(UpdateDriverInfosResponse::class.java) {

    /**
     * Cleared after each answer, so it fires at most once per assignment; if it is null when the
     * answer arrives, the result is dropped.
     */
    var listener: ((Boolean) -> Unit)? = null

    override fun onResponse(response: UpdateDriverInfosResponse) {
        listener?.invoke(true)
        listener = null
    }

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e("DriveKit Core", "Update user info request failed with status code $statusCode and message : $message")
        listener?.invoke(false)
        listener = null
    }
}
