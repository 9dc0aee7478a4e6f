/*
 * Keeps the set of access types the user is authorized for, and hasAccess answers from that
 * in-memory set. Call initialize first, because until then the set is empty and every check fails.
 * initialize loads the set saved in shared preferences. If nothing is saved, it grants every
 * AccessType and asks the server for rights when a user is connected. The internal list overload
 * replaces the set, saves it under the same key and notifies listeners. reset restores full access
 * and drops all listeners.
 */
package com.melnebex.drivekit.core.access

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitCoreConstants
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.core.utils.DKListenerList

object DriveKitAccess {

    internal const val version = 2

    private val accessRightsListeners = DKListenerList<AccessRightListener>()

    private var authorizedAccess: MutableSet<AccessType> = mutableSetOf()

    fun addAccessRightListener(listener: AccessRightListener) {
        accessRightsListeners.add(listener)
    }

    fun hasAccess(accessType: AccessType): Boolean {
        return authorizedAccess.contains(accessType)
    }

    fun initialize() {
        with(authorizedAccess) {
            clear()
            if (DriveKitSharedPreferencesUtils.contains("drivekit-access-rights")) {
                addAll(DriveKitSharedPreferencesUtils.getSerializableList("drivekit-access-rights", AccessTypeListToken().type))
            } else {
                // With no stored rights, every type is granted in memory, but nothing is saved at
                // this point.
                addAll(AccessType.values())
                updateAccessRights()
            }
        }
    }

    fun removeAccessRightListener(listener: AccessRightListener) {
        accessRightsListeners.remove(listener)
    }

    internal fun reset() {
        DriveKitSharedPreferencesUtils.remove("drivekit-access-rights", true)
        authorizedAccess.clear()
        authorizedAccess.addAll(AccessType.values())
        accessRightsListeners.clear()
    }

    fun updateAccessRights() {
        if (DriveKit.isUserConnected()) {
            NetworkingTaskManager.addRequest(Method.GET, DriveKitCoreConstants.accessUrl, "drivekit-access", null, mapOf("version" to version.toString()), "", true)
        }
    }

    /**
     * Sets the JVM name to the module-mangled form that internal members get, so the name stays
     * stable.
     */
    @JvmName("updateAccessRights\$Core_release")
    internal fun updateAccessRights(accessRights: List<AccessType>) {
        with(authorizedAccess) {
            clear()
            addAll(accessRights)
        }
        DriveKitSharedPreferencesUtils.setSerializableList("drivekit-access-rights", accessRights)
        for (listener in accessRightsListeners) {
            listener.onAccessRightsUpdated()
        }
    }
}
