/*
 * Success saves the returned id first and then broadcasts UPDATED with it. Failure logs the code
 * and message and broadcasts FAILED_TO_UPDATE with a null id. This class never sends
 * INVALID_USER_ID.
 */
package com.melnebex.drivekit.core.driver

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitListenerManager
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener

/**
 * Saves the user id the server answers with and reports the update status.
 */
internal class UpdateUserIdRequestListener : RequestListener<UpdateUserIdResponse>(UpdateUserIdResponse::class.java) {

    override fun onResponse(response: UpdateUserIdResponse) {
        DriveKit.saveUserId(response.userId)
        DriveKitListenerManager.userIdUpdateStatus(UpdateUserIdStatus.UPDATED, response.userId)
    }

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e("DriveKit Core", "Update user id request failed with status code $statusCode and message : $message")
        DriveKitListenerManager.userIdUpdateStatus(UpdateUserIdStatus.FAILED_TO_UPDATE, null)
    }
}
