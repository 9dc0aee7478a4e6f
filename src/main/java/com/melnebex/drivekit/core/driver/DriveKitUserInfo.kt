/*
 * Caches the driver's first name, last name and pseudo in memory, backed by a JSON string in
 * shared preferences, and queues GET and PUT requests for them. Their results come back through
 * two listeners registered in init. Each listener's listener field also serves as the pending
 * flag: while it is non-null, a new call only replaces the callback and queues nothing. A
 * successful update merges the sent fields into the cache and saves it, and reset clears both
 * memory and storage.
 */
package com.melnebex.drivekit.core.driver

import com.melnebex.drivekit.core.DriveKitCoreConstants
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.SynchronizationType
import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.google.gson.Gson

object DriveKitUserInfo {

    /**
     * Null means not yet loaded or never stored; getLocalUserInfo fills it lazily.
     */
    var userInfo: UserInfo? = null
    private  val requestUpdateUserInfoListener = UpdateUserInfoRequestListener()
    private  val requestGetUserInfoListener = GetUserInfoRequestListener()

    init {
        NetworkingTaskManager.registerRequestListener("drivekit-update-user-info",requestUpdateUserInfoListener)
        NetworkingTaskManager.registerRequestListener("drivekit-get-user-info",requestGetUserInfoListener)

    }

    /**
     * If two calls come before a response, one GET is sent and only the second callback is kept.
     */
    private fun synchronizeUserInfo(listener: GetUserInfoQueryListener) {
        // only one request is sent while a previous one is still pending
        val isAlreadyWaiting = requestGetUserInfoListener.listener != null
        requestGetUserInfoListener.listener = listener
        if (!isAlreadyWaiting) {
            NetworkingTaskManager.addRequest(
                Method.GET,
                DriveKitCoreConstants.getUserInfoUrl,
                "drivekit-get-user-info",
                null,
                null,
                null,
                true
            )
        }
    }

    /**
     * CACHE answers at once from local data, which may be null, without any request.
     */
    fun getUserInfo(listener: GetUserInfoQueryListener, synchronizationType: SynchronizationType = SynchronizationType.DEFAULT) {
        when(synchronizationType){
            SynchronizationType.DEFAULT ->  synchronizeUserInfo(listener)
            SynchronizationType.CACHE -> listener.onResponse(
                UserInfoGetStatus.CACHE_DATA_ONLY,
                getLocalUserInfo()
            )
        }

    }

    /**
     * With all three arguments null it reports success at once and sends nothing.
     */
    fun updateUserInfo(firstname: String? = null, lastname: String? = null,pseudo: String? = null, listener: UpdateUserInfoQueryListener) {
        if (firstname == null && lastname == null && pseudo == null) {
            listener.onResponse(true)
            return
        }
        // only one request is sent while a previous one is still pending
        val isAlreadyWaiting = requestUpdateUserInfoListener.listener != null
        // This wrapper merges the names locally only on success, then notifies the caller. A call
        // made while a PUT is pending only replaces the wrapper; no second PUT is queued.
        requestUpdateUserInfoListener.listener = { updated -> if (updated) updateLocalUserInfo(firstname, lastname, pseudo); listener.onResponse(updated) }
        if (!isAlreadyWaiting) {
            NetworkingTaskManager.addRequest(
                Method.PUT,
                DriveKitCoreConstants.updateUserInfoUrl,
                "drivekit-update-user-info",
                null,
                null,
                UpdateUserInfoDataRequest(firstname, lastname, pseudo),
                true
            )
        }
    }

    /**
     * Reads storage only while the cache is null. If nothing is stored, Gson yields null, so the
     * read is retried on the next call.
     */
    fun getLocalUserInfo(): UserInfo? {
        if (userInfo == null) {
            userInfo = Gson().fromJson(
                DriveKitSharedPreferencesUtils.getString(
                    "drivekit-user-info"
                ), UserInfo::class.java
            )
        }
        return userInfo
    }

    /**
     * Non-null arguments win over cached values: cache (Ann, Lee, null) with pseudo "al" becomes
     * (Ann, Lee, "al"). With no cache, the arguments are used as given.
     */
    internal fun updateLocalUserInfo(firstname: String?, lastname: String?, pseudo: String?){
        getLocalUserInfo()?.apply {
            userInfo = UserInfo(firstname ?: this.firstname, lastname ?: this.lastname,pseudo?: this.pseudo)
        } ?: run {
            userInfo = UserInfo(firstname, lastname,pseudo)
        }
        saveUserInfo()
    }


    fun initialize() {

    }

    /**
     * Clears the memory first, so the next getLocalUserInfo reads storage again.
     */
    fun reset() {
        userInfo = null
        DriveKitSharedPreferencesUtils.remove("drivekit-user-info", true)
    }

    /**
     * Writes the whole cached object as JSON under the same key that getLocalUserInfo reads.
     */
    internal fun saveUserInfo() {
        DriveKitSharedPreferencesUtils.setString(
            "drivekit-user-info", Gson().toJson(userInfo)
        )
    }




}
