/*
 * Fans each callback out in a fixed order: every added listener in turn, then the single default
 * listener if one is set. It implements DriveKitListener itself, so request listeners call it like
 * any single listener. This object offers adding and replacing only; it has no way to remove a
 * listener.
 */
package com.melnebex.drivekit.core

import com.melnebex.drivekit.core.driver.UpdateUserIdStatus
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus
import com.melnebex.drivekit.core.networking.DriveKitListener
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.utils.DKListenerList

/**
 * Passes each connection and account event to the modules' listeners, then to the listener given
 * to DriveKit.initialize.
 */
object DriveKitListenerManager : DriveKitListener {

    private val listeners = DKListenerList<DriveKitListener>()
    private var defaultListener: DriveKitListener? = null

    fun addListener(listener: DriveKitListener) {
        listeners.add(listener)
    }

    /**
     * Passing null clears the default, so later events reach only the added listeners.
     */
    fun setDefaultListener(listener: DriveKitListener?) {
        defaultListener = listener
    }

    /**
     * Every override passes through here, so each new callback needs only a lambda to reach all
     * listeners in the same order.
     */
    private fun notifyAll(event: (DriveKitListener) -> Unit) {
        listeners.forEach(event)
        defaultListener?.let(event)
    }

    override fun onConnected() = notifyAll { it.onConnected() }

    override fun onDisconnected() = notifyAll { it.onDisconnected() }

    /**
     * A null identifier is passed on as it is; UpdateUserIdRequestListener sends null on failure.
     */
    override fun userIdUpdateStatus(status: UpdateUserIdStatus, identifier: String?) =
        notifyAll { it.userIdUpdateStatus(status, identifier) }

    override fun onAuthenticationError(error: RequestError) = notifyAll { it.onAuthenticationError(error) }

    override fun onAccountDeleted(status: DeleteAccountStatus) = notifyAll { it.onAccountDeleted(status) }
}
