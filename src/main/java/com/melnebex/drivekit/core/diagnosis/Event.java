/*
 * Holds one recorded change of a permission, sensor, battery optimisation, install, phone or login
 * state, with its type, date, display name, value and preferences key. The type drives every
 * decision here. It chooses the device configuration event to publish, the readable description,
 * how two records with the same key are compared, and which stored record getSavedEvent reads.
 * equals and hashCode cover all five fields.
 */
package com.melnebex.drivekit.core.diagnosis;

import com.melnebex.drivekit.core.deviceconfiguration.DKDeviceConfigurationEvent;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class Event {

    private final EventType type;
    private final Date date;
    /**
     * Besides equals, hashCode and toString, name and value are read only for permission, sensor
     * and battery types; install, phone and login types rely on the date or fixed text instead.
     */
    private final String name;
    private final String value;
    private final String key;

    /**
     * Stores arguments as given without checks, but type must be non-null because every switch
     * dereferences it, and hashCode needs all five fields non-null.
     */
    public Event(EventType type, Date date, String name, String value, String key) {
        this.type = type;
        this.date = date;
        this.name = name;
        this.value = value;
        this.key = key;
    }

    /**
     * Gives a boolean device configuration event for permission, sensor and battery types, and
     * null for install, phone and login types, so callers must handle null. The boolean does not
     * always follow the suffix: PERMISSION_AUTO_RESET_DISABLED gives AutoResetPermission(true) and
     * APP_BATTERY_OPTIMIZATIONS_DISABLED gives AppBatteryOptimisation(true).
     */
    public final DKDeviceConfigurationEvent toDeviceConfigurationEvent() {
        switch (type) {
            case PERMISSION_ACTIVITY_GRANTED:
                return new DKDeviceConfigurationEvent.ActivityPermission(true);
            case PERMISSION_ACTIVITY_DENIED:
                return new DKDeviceConfigurationEvent.ActivityPermission(false);
            case PERMISSION_AUTO_RESET_DISABLED:
                return new DKDeviceConfigurationEvent.AutoResetPermission(true);
            case PERMISSION_AUTO_RESET_ENABLED:
                return new DKDeviceConfigurationEvent.AutoResetPermission(false);
            case PERMISSION_LOCATION_DENIED:
                return new DKDeviceConfigurationEvent.LocationPermission(false);
            case PERMISSION_LOCATION_GRANTED:
                return new DKDeviceConfigurationEvent.LocationPermission(true);
            case PERMISSION_NEARBY_DENIED:
                return new DKDeviceConfigurationEvent.NearbyDevicesPermission(false);
            case PERMISSION_NEARBY_GRANTED:
                return new DKDeviceConfigurationEvent.NearbyDevicesPermission(true);
            case PERMISSION_NOTIFICATION_DENIED:
                return new DKDeviceConfigurationEvent.NotificationPermission(false);
            case PERMISSION_NOTIFICATION_GRANTED:
                return new DKDeviceConfigurationEvent.NotificationPermission(true);
            case SENSOR_GPS_DISABLED:
                return new DKDeviceConfigurationEvent.LocationSensor(false);
            case SENSOR_GPS_ENABLED:
                return new DKDeviceConfigurationEvent.LocationSensor(true);
            case SENSOR_BLUETOOTH_DISABLED:
                return new DKDeviceConfigurationEvent.BluetoothSensor(false);
            case SENSOR_BLUETOOTH_ENABLED:
                return new DKDeviceConfigurationEvent.BluetoothSensor(true);
            case APP_BATTERY_OPTIMIZATIONS_DISABLED:
                return new DKDeviceConfigurationEvent.AppBatteryOptimisation(true);
            case APP_BATTERY_OPTIMIZATIONS_ENABLED:
                return new DKDeviceConfigurationEvent.AppBatteryOptimisation(false);
            case APP_STATE_INSTALLED:
            case APP_STATE_UNINSTALLED:
            case PHONE_STATE_TURNED_OFF:
            case PHONE_STATE_TURNED_ON:
            case LOGIN_STATE_LOGGED_IN:
            case LOGIN_STATE_LOGGED_OUT:
                return null;
        }
        // Reached only if EventType gains a constant that the switch above does not list.
        throw new NoWhenBranchMatchedException();
    }

    // State events are compared by date, all others by value.
    public final boolean isDifferentFrom(Event event) {
        // Comparing events with different keys throws IllegalArgumentException; areEqual is
        // null-safe, so two null keys pass, but a null event fails on event.key.
        if (!Intrinsics.areEqual(key, event.key)) {
            throw new IllegalArgumentException("You must provide an event with the same key (" + key + ". Provided event key: " + event.key + ").");
        } else {
            // Only this event's type picks the branch. Two LOGIN_STATE events with equal dates
            // count as the same even if their values differ. Two GPS events with different values
            // differ whatever their dates.
            switch (type) {
                case APP_STATE_INSTALLED:
                case APP_STATE_UNINSTALLED:
                case PHONE_STATE_TURNED_OFF:
                case PHONE_STATE_TURNED_ON:
                case LOGIN_STATE_LOGGED_IN:
                case LOGIN_STATE_LOGGED_OUT:
                    return !Intrinsics.areEqual(date, event.date);
                default:
                    return !Intrinsics.areEqual(value, event.value);
            }
        }
    }

    public final EventType getType() {
        return type;
    }

    public final Date getDate() {
        return date;
    }

    public final String getKey() {
        return key;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    /**
     * All five fields must match; Date equality compares millisecond times.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Event)) return false;
        Event event = (Event) o;
        return type == event.type &&
                Intrinsics.areEqual(date, event.date) &&
                Intrinsics.areEqual(name, event.name) &&
                Intrinsics.areEqual(value, event.value) &&
                Intrinsics.areEqual(key, event.key);
    }

    /**
     * Permission and battery types read "<name> state has been changed to: <value>", and sensor
     * types "<name> has been <value>". For example, name "GPS" with value "enabled" gives "GPS has
     * been enabled". Install types embed the date, while phone and login types return fixed text.
     */
    public final String getDescription() {
        switch (type) {
            case PERMISSION_ACTIVITY_GRANTED:
            case PERMISSION_ACTIVITY_DENIED:
            case PERMISSION_AUTO_RESET_ENABLED:
            case PERMISSION_AUTO_RESET_DISABLED:
            case PERMISSION_LOCATION_GRANTED:
            case PERMISSION_LOCATION_DENIED:
            case PERMISSION_NEARBY_GRANTED:
            case PERMISSION_NEARBY_DENIED:
            case PERMISSION_NOTIFICATION_GRANTED:
            case PERMISSION_NOTIFICATION_DENIED:
            case APP_BATTERY_OPTIMIZATIONS_ENABLED:
            case APP_BATTERY_OPTIMIZATIONS_DISABLED:
                return name + " state has been changed to: " + value;
            case SENSOR_GPS_ENABLED:
            case SENSOR_GPS_DISABLED:
            case SENSOR_BLUETOOTH_ENABLED:
            case SENSOR_BLUETOOTH_DISABLED:
                return name + " has been " + value;
            case APP_STATE_INSTALLED:
                return "The app has been installed at: " + date;
            case APP_STATE_UNINSTALLED:
                return "An app uninstall has been approximately detected at: " + date;
            case PHONE_STATE_TURNED_ON:
                return "The device has been restarted";
            case PHONE_STATE_TURNED_OFF:
                return "The device is turned off.";
            case LOGIN_STATE_LOGGED_IN:
                return "The user is logged in";
            case LOGIN_STATE_LOGGED_OUT:
                return "The user has logged out";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Reads the stored record for this type's key, which both constants of a pair share. For
     * example, GPS enabled and GPS disabled both read sdkDiag_sensor_gps.
     */
    public final Event getSavedEvent() {
        return type.getSavedEvent();
    }

    /**
     * Uses the same five fields as equals, combined with the usual 31 multiplier; each field is
     * dereferenced, so none may be null.
     */
    @Override
    public final int hashCode() {
        int result;
        result = type.hashCode();
        result = 31 * result + date.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + value.hashCode();
        result = 31 * result + key.hashCode();
        return result;
    }

    /**
     * True only for APP_STATE_INSTALLED and APP_STATE_UNINSTALLED; a constant missing from this
     * switch reaches the exception below.
     */
    public final boolean isAppStateEvent() {
        switch (type) {
            case APP_STATE_INSTALLED:
            case APP_STATE_UNINSTALLED:
                return true;
            case LOGIN_STATE_LOGGED_IN:
            case LOGIN_STATE_LOGGED_OUT:
            case PHONE_STATE_TURNED_OFF:
            case PHONE_STATE_TURNED_ON:
            case PERMISSION_ACTIVITY_GRANTED:
            case PERMISSION_ACTIVITY_DENIED:
            case PERMISSION_AUTO_RESET_ENABLED:
            case PERMISSION_AUTO_RESET_DISABLED:
            case PERMISSION_LOCATION_GRANTED:
            case PERMISSION_LOCATION_DENIED:
            case PERMISSION_NEARBY_GRANTED:
            case PERMISSION_NEARBY_DENIED:
            case PERMISSION_NOTIFICATION_GRANTED:
            case PERMISSION_NOTIFICATION_DENIED:
            case APP_BATTERY_OPTIMIZATIONS_ENABLED:
            case APP_BATTERY_OPTIMIZATIONS_DISABLED:
            case SENSOR_GPS_ENABLED:
            case SENSOR_GPS_DISABLED:
            case SENSOR_BLUETOOTH_ENABLED:
            case SENSOR_BLUETOOTH_DISABLED:
                return false;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final String toString() {
        return "Event(type=" + type + ", date=" + date + ", name=" + name + ", value=" + value + ", key=" + key + ")";
    }
}
