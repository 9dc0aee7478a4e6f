package com.melnebex.drivekit.core.driver.deletion

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitListenerManager
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener

/**
 * On a deleted account, clears the local data of the user and tells the listeners, which reset
 * their modules on SUCCESS.
 */
internal class DeleteAccountRequestListener : RequestListener<DeleteAccountResponse>(DeleteAccountResponse::class.java) {

    override fun onResponse(response: DeleteAccountResponse) {
        DriveKitLog.i("DriveKit Core", "Account deleted")
        // Local data is cleared before the listeners hear SUCCESS, so they reset against an empty
        // state.
        DriveKit.reset()
        DriveKitListenerManager.onAccountDeleted(DeleteAccountStatus.SUCCESS)
    }

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e("DriveKit Core", "Delete account request failed with status code $statusCode and message : $message")
        // Nothing local is cleared on failure; the data stays as it was.
        DriveKitListenerManager.onAccountDeleted(DeleteAccountStatus.FAILED_TO_DELETE)
    }
}
