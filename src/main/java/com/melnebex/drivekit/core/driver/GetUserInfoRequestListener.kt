/*
 * On success the cached user info is replaced, saved and then handed on with SUCCESS. On error the
 * failure is logged and the locally stored info is handed on with
 * FAILED_TO_SYNC_USER_INFO_CACHE_ONLY, so the caller still gets a value.
 */
package com.melnebex.drivekit.core.driver

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener

/**
 * Stores the user info answered by the server and hands it to the waiting listener.
 */
internal class GetUserInfoRequestListener : RequestListener<GetUserInfoResponse>(GetUserInfoResponse::class.java) {

    /**
     * One-shot: cleared after either answer, so it must be set before the answer arrives or the
     * result is dropped, and a second answer reaches nobody.
     */
    var listener: GetUserInfoQueryListener? = null

    override fun onResponse(response: GetUserInfoResponse) {
        // Only first name, last name and pseudo are taken from the response.
        DriveKitUserInfo.userInfo = UserInfo(response.firstname, response.lastname, response.pseudo)
        DriveKitUserInfo.saveUserInfo()
        listener?.onResponse(UserInfoGetStatus.SUCCESS, DriveKitUserInfo.userInfo)
        listener = null
    }

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e("DriveKit Core", "Get user info request failed with status code $statusCode and message : $message")
        listener?.onResponse(UserInfoGetStatus.FAILED_TO_SYNC_USER_INFO_CACHE_ONLY, DriveKitUserInfo.getLocalUserInfo())
        listener = null
    }
}
