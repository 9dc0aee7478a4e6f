/*
 * Holds one snapshot of device state in public mutable fields and renders it in two formats: a
 * comma-separated row for the stored CSV file and a JSON object for a single event payload.
 * HealthCheckManager.buildHealthCheckData fills every field. Its collect path appends toString
 * rows to the file, and its single-snapshot send uses toExtendedString.
 */
package life.fairconnect.logframework;

public class HealthCheckData {

    /**
     * Seconds since the epoch, and the collection interval in seconds, as the manager supplies
     * them.
     */
    public long timestamp;
    public long healthCheckInterval;
    /**
     * As the manager fills them, these are mostly 0/1 flags. batteryLevel is a percentage,
     * locationMode is the raw system setting, and locationPermissionsMask is 1 for fine plus 2 for
     * background.
     */
    public int btStatus, locationMode, gpsStatus, screenOn,
            playServices,
            energySaving,
            batteryLevel,
            batteryStatus, afterCrash, locationPermissionsMask, activityPermissionsStatus, bluetoothPermissionsStatus, notificationsStatus;

    public HealthCheckData(long timestamp, long healthCheckInterval, int btStatus, int locationMode,
                           int gpsStatus, int screenOn, int playServices, int energySaving,
                           int batteryLevel, int batteryStatus, int afterCrash, int locationPermissionsMask, int activityPermissionsStatus, int bluetoothPermissionsStatus, int notificationsStatus) {
        this.timestamp = timestamp;
        this.healthCheckInterval = healthCheckInterval;
        this.btStatus = btStatus;
        this.locationMode = locationMode;
        this.gpsStatus = gpsStatus;
        this.screenOn = screenOn;
        this.playServices = playServices;
        this.energySaving = energySaving;
        this.batteryLevel = batteryLevel;
        this.batteryStatus = batteryStatus;
        this.afterCrash = afterCrash;
        this.locationPermissionsMask = locationPermissionsMask;
        this.activityPermissionsStatus = activityPermissionsStatus;
        this.bluetoothPermissionsStatus = bluetoothPermissionsStatus;
        this.notificationsStatus = notificationsStatus;
    }
    
    /**
     * Builds the JSON by hand. Every value is a bare number, so nothing needs quoting. Two keys
     * differ from the field names (btPermissions and notificationsPermissions), so readers of the
     * payload must use those keys.
     */
    public String toExtendedString(){
        return "{" +
                "\"timestamp\":" + timestamp +
                ", \"healthCheckInterval\":" + healthCheckInterval +
                ", \"btStatus\":" + btStatus +
                ", \"locationMode\":" + locationMode +
                ", \"gpsStatus\":" + gpsStatus +
                ", \"screenOn\":" + screenOn +
                ", \"playServices\":" + playServices +
                ", \"energySaving\":" + energySaving +
                ", \"batteryLevel\":" + batteryLevel +
                ", \"batteryStatus\":" + batteryStatus +
                ", \"afterCrash\":" + afterCrash +
                ", \"locationPermissionsMask\":" + locationPermissionsMask +
                ", \"activityPermissionsStatus\":" + activityPermissionsStatus +
                ", \"btPermissions\":" + bluetoothPermissionsStatus +
                ", \"notificationsPermissions\":" + notificationsStatus +
                '}';
    }

    @Override
    public String toString() {
        // This column order is the CSV layout of healthcheck.txt, so reordering or adding fields
        // changes what rows already in that file mean. No header or line break is added here; the
        // caller appends CRLF.
        return timestamp + "," +
                healthCheckInterval + "," +
                btStatus + "," +
                locationMode + "," +
                gpsStatus + "," +
                screenOn + "," +
                playServices + "," +
                energySaving + "," +
                batteryLevel + "," +
                batteryStatus + "," +
                afterCrash + "," +
                locationPermissionsMask + "," +
                activityPermissionsStatus + "," +
                bluetoothPermissionsStatus + "," +
                notificationsStatus;
    }
}
