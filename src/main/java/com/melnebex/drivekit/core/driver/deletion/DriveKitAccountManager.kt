package com.melnebex.drivekit.core.driver.deletion

import com.melnebex.drivekit.core.DriveKitCoreConstants
import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.core.networking.RequestListener

object DriveKitAccountManager {

    /**
     * Created once and reused so every delete request reports to the same registered listener.
     */
    private val deleteAccountRequestListener = DeleteAccountRequestListener()

    init {
        NetworkingTaskManager.registerRequestListener(
            "drivekit-delete-user", deleteAccountRequestListener
        )
    }

    /**
     * Empty on purpose: calling it just forces the init block to run before any request is sent.
     */
    fun initialize() {
        // Accessing the object runs its init block, which registers the request listener.
    }

    /**
     * Delete the user account
     * @param instantDeletion if true, the account will be deleted immediately
     */
    fun deleteAccount(instantDeletion: Boolean) {
        // Sent as a query string value, so "true" or "false" rather than a boolean.
        val instantDeletionQueryParam = mapOf("instantDeletion" to instantDeletion.toString())
        // The tag must match the one used at registration, otherwise the response reaches no
        // listener.
        NetworkingTaskManager.addRequest(
            Method.DELETE,
            DriveKitCoreConstants.deleteAccountUrl,
            "drivekit-delete-user",
            null,
            instantDeletionQueryParam,
            null, true
        )
    }

}
