/*
 * Enumerates the kinds of diagnosis event and gives each one the preferences key its record is
 * stored under. Most constants come in pairs, such as GPS enabled and disabled, that share one
 * key. The two install states have separate keys. getSavedEvent reads the record under that key
 * back as an Event through encrypted preferences, and canRemove singles out APP_STATE_UNINSTALLED.
 */
package com.melnebex.drivekit.core.diagnosis;

import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;

import kotlin.NoWhenBranchMatchedException;

public enum EventType {
    PERMISSION_ACTIVITY_GRANTED,
    PERMISSION_ACTIVITY_DENIED,
    PERMISSION_AUTO_RESET_ENABLED,
    PERMISSION_AUTO_RESET_DISABLED,
    PERMISSION_LOCATION_GRANTED,
    PERMISSION_LOCATION_DENIED,
    PERMISSION_NEARBY_GRANTED,
    PERMISSION_NEARBY_DENIED,
    PERMISSION_NOTIFICATION_GRANTED,
    PERMISSION_NOTIFICATION_DENIED,
    SENSOR_GPS_ENABLED,
    SENSOR_GPS_DISABLED,
    SENSOR_BLUETOOTH_ENABLED,
    SENSOR_BLUETOOTH_DISABLED,
    APP_STATE_INSTALLED,
    APP_STATE_UNINSTALLED,
    APP_BATTERY_OPTIMIZATIONS_ENABLED,
    APP_BATTERY_OPTIMIZATIONS_DISABLED,
    LOGIN_STATE_LOGGED_IN,
    LOGIN_STATE_LOGGED_OUT,
    PHONE_STATE_TURNED_ON,
    PHONE_STATE_TURNED_OFF;

    /**
     * Both constants of a pair return the same key; for example, SENSOR_BLUETOOTH_ENABLED and
     * SENSOR_BLUETOOTH_DISABLED both give sdkDiag_sensor_bluetooth. Renaming a key means
     * getSavedEvent no longer finds records stored under the old name.
     */
    public final String getKey() {
        switch (this) {
            case PERMISSION_ACTIVITY_GRANTED:
            case PERMISSION_ACTIVITY_DENIED:
                return "sdkDiag_permission_activity";
            case PERMISSION_AUTO_RESET_ENABLED:
            case PERMISSION_AUTO_RESET_DISABLED:
                return "sdkDiag_permission_autoReset";
            case PERMISSION_LOCATION_GRANTED:
            case PERMISSION_LOCATION_DENIED:
                return "sdkDiag_permission_location";
            case PERMISSION_NEARBY_GRANTED:
            case PERMISSION_NEARBY_DENIED:
                return "sdkDiag_permission_nearBy";
            case PERMISSION_NOTIFICATION_GRANTED:
            case PERMISSION_NOTIFICATION_DENIED:
                return "sdkDiag_permission_notification";
            case SENSOR_GPS_ENABLED:
            case SENSOR_GPS_DISABLED:
                return "sdkDiag_sensor_gps";
            case SENSOR_BLUETOOTH_ENABLED:
            case SENSOR_BLUETOOTH_DISABLED:
                return "sdkDiag_sensor_bluetooth";
            case APP_STATE_INSTALLED:
                return "sdkDiag_app_state_installed";
            case APP_STATE_UNINSTALLED:
                return "sdkDiag_app_state_uninstalled";
            case APP_BATTERY_OPTIMIZATIONS_ENABLED:
            case APP_BATTERY_OPTIMIZATIONS_DISABLED:
                return "sdkDiag_app_batteryOptimizations";
            case LOGIN_STATE_LOGGED_IN:
            case LOGIN_STATE_LOGGED_OUT:
                return "sdkDiag_login_state";
            case PHONE_STATE_TURNED_ON:
            case PHONE_STATE_TURNED_OFF:
                return "sdkDiag_phone_state";
        }
        // Reached only if a constant is added without a case above.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Decrypts the preferences entry under getKey() into an Event, so both constants of a pair
     * return the same stored record.
     */
    public final Event getSavedEvent() {
        return DriveKitSharedPreferencesUtils.INSTANCE.getEncrypted(getKey(), Event.class);
    }

    /**
     * False only for APP_STATE_UNINSTALLED; every other type, APP_STATE_INSTALLED included,
     * returns true.
     */
    public final boolean canRemove() {
        return this != APP_STATE_UNINSTALLED;
    }
}
