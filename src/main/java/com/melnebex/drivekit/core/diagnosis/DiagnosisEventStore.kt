/*
 * Turns login, phone and GPS/Bluetooth sensor state changes into diagnosis Event objects, and
 * keeps the list of detected events in encrypted shared preferences under the key
 * "sdkDiagDetectedEvents". Each create method picks an EventType from its input and stamps the
 * event with the current Date, a category string, a value string and that type's key. Saving
 * replaces the stored list, and cleanup prunes it by type.
 */
package com.melnebex.drivekit.core.diagnosis

import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.utils.ConnectivityType
import java.util.Date

internal object DiagnosisEventStore {

    @JvmStatic
    fun createLoginStateEvent(state: LoginState): Event {
        val eventType = when (state) {
            LoginState.LOGGED_IN -> EventType.LOGIN_STATE_LOGGED_IN
            LoginState.LOGGED_OUT -> EventType.LOGIN_STATE_LOGGED_OUT
        }
        // The value is the enum constant's name, so LOGGED_OUT gives category "LOGIN_STATE" with
        // value "LOGGED_OUT".
        return Event(eventType, Date(), "LOGIN_STATE", state.name, eventType.key)
    }

    @JvmStatic
    fun createPhoneStateEvent(state: PhoneState): Event {
        val eventType = when (state) {
            PhoneState.TURNED_ON -> EventType.PHONE_STATE_TURNED_ON
            PhoneState.TURNED_OFF -> EventType.PHONE_STATE_TURNED_OFF
        }
        return Event(eventType, Date(), "PHONE_STATE", state.name, eventType.key)
    }

    @JvmStatic
    fun createConnectivityEvent(
            connectivityType: ConnectivityType,
            connected: Boolean
    ): Event {
        val eventType = when (connectivityType) {
            // For example, GPS with connected false yields SENSOR_GPS_DISABLED, category
            // "GPS_SENSOR" and value "DISABLED".
            ConnectivityType.GPS -> if (connected) EventType.SENSOR_GPS_ENABLED else EventType.SENSOR_GPS_DISABLED
            ConnectivityType.BLUETOOTH -> if (connected) EventType.SENSOR_BLUETOOTH_ENABLED else EventType.SENSOR_BLUETOOTH_DISABLED
        }
        val connectivityEventType = when (connectivityType) {
            ConnectivityType.GPS -> "GPS_SENSOR"
            ConnectivityType.BLUETOOTH -> "BLUETOOTH_SENSOR"
        }
        val value = if (connected) "ENABLED" else "DISABLED"
        return Event(eventType, Date(), connectivityEventType, value, eventType.key)
    }

    @JvmStatic
    fun cleanUpDetectedEvents() {
        // Deletes any encrypted entry kept under the key of each removable EventType before the
        // shared list is rewritten below.
        EventType.values().forEach {
            if (it.canRemove()) {
                DriveKitSharedPreferencesUtils.removeEncrypted(it.key)
            }
        }
        // Keep only the stored events whose type must not be removed
        DriveKitSharedPreferencesUtils.encrypt("sdkDiagDetectedEvents", getDetectedEvents().filter { !it.type.canRemove() })
    }

    @JvmStatic
    fun saveDetectedEvents(events: ArrayList<Event>) {
        // Overwrites the whole stored list rather than appending to it.
        DriveKitSharedPreferencesUtils.encrypt("sdkDiagDetectedEvents", events)
    }

    @JvmStatic
    fun getDetectedEvents(): List<Event> {
        return DriveKitSharedPreferencesUtils.getEncryptedList("sdkDiagDetectedEvents", EventListTypeToken().type)
    }
}
