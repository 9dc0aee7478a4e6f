/*
 * Bundles the framework's settings: which checks to monitor, where events go, how often health
 * data is sent and how often periodic work runs, plus one notification setting per monitored
 * problem. The fields are package-private, so classes in this package, such as HealthCheckManager,
 * read them directly. Outside code uses the getters and the few setters. From outside the package,
 * everything except the notification configs and the debug flag is fixed once the constructor
 * returns.
 */
package life.fairconnect.logframework;

public class LogFrameworkConfig {
    boolean enableMonitoring, monitorLocationServices, monitorBluetoothServices, monitorLocationPermissions, monitorBluetoothPermissions,
            monitorActivitiesPermissions, monitorNotificationsPermissions, monitorBattery,
            showDebugNotification, showNotificationForLocationServices, showNotificationForBluetoothServices,
            showNotificationForLocationPermissions, showNotificationForBluetoothPermissions,
            showNotificationForActivitiesPermissions, showNotificationForBatteryExcemption;
    /**
     * Destination for events, stored as given with no format check.
     */
    String endPointUrl;
    /**
     * Hours between automatic health-check sends; HealthCheckManager compares it with whole
     * elapsed hours. A value of 0 or less turns those sends off.
     */
    int sendHealthCheckFrequency;
    /**
     * The default is kept when the constructor receives a value under 15.
     */
    int checkWorkInterval = 30; // check interval (in min)

    /**
     * One NotificationConfig per monitored problem, each stored exactly as passed, null included.
     */
    NotificationConfig btOffNotification;
    NotificationConfig btPermissionsNotification;
    NotificationConfig gpsOffNotification;
    NotificationConfig gpsPermissionsNotification;
    NotificationConfig activitiesPermissionsNotification;
    NotificationConfig batteryPermissionNotification;

    /**
     * Copies the arguments into fields without validation, except checkWorkInterval, which is
     * range-checked below.
     */
    public LogFrameworkConfig(boolean enableMonitoring, String endPointUrl, boolean monitorLocationServices, boolean monitorBluetoothServices, boolean monitorLocationPermissions, boolean monitorBluetoothPermissions, boolean monitorActivitiesPermissions, boolean monitorNotificationsPermissions, boolean monitorBattery, int sendHealthCheckFrequency, int checkWorkInterval, boolean showDebugNotification, NotificationConfig btOffNotification, NotificationConfig btPermissionsNotification, NotificationConfig gpsOffNotification, NotificationConfig gpsPermissionsNotification, NotificationConfig activitiesPermissionsNotification, NotificationConfig batteryPermissionNotification) {
        this.enableMonitoring = enableMonitoring;
        this.endPointUrl = endPointUrl;
        this.monitorLocationServices = monitorLocationServices;
        this.monitorBluetoothServices = monitorBluetoothServices;
        this.monitorLocationPermissions = monitorLocationPermissions;
        this.monitorBluetoothPermissions = monitorBluetoothPermissions;
        this.monitorActivitiesPermissions = monitorActivitiesPermissions;
        this.monitorNotificationsPermissions = monitorNotificationsPermissions;
        this.monitorBattery = monitorBattery;

        this.sendHealthCheckFrequency = sendHealthCheckFrequency;
        this.showDebugNotification = showDebugNotification;

        // Smaller values are ignored rather than raised: 10 keeps the default of 30, while 20 is
        // stored as 20.
        if(checkWorkInterval >= 15){ // 15 min is the accepted minimum
            this.checkWorkInterval = checkWorkInterval;
        }
        this.btOffNotification = btOffNotification;
        this.btPermissionsNotification = btPermissionsNotification;
        this.gpsOffNotification = gpsOffNotification;
        this.gpsPermissionsNotification = gpsPermissionsNotification;
        this.activitiesPermissionsNotification = activitiesPermissionsNotification;
        this.batteryPermissionNotification = batteryPermissionNotification;
    }

    /**
     * The getters return the stored references, so changes made through a returned
     * NotificationConfig are seen by every reader of this config.
     */
    public NotificationConfig getActivitiesPermissionsNotification() {
        return activitiesPermissionsNotification;
    }

    public NotificationConfig getBatteryPermissionNotification() {
        return batteryPermissionNotification;
    }

    public NotificationConfig getBtOffNotification() {
        return btOffNotification;
    }

    public NotificationConfig getBtPermissionsNotification() {
        return btPermissionsNotification;
    }

    public String getEndPointUrl() {
        return endPointUrl;
    }

    public NotificationConfig getGpsOffNotification() {
        return gpsOffNotification;
    }

    public NotificationConfig getGpsPermissionsNotification() {
        return gpsPermissionsNotification;
    }

    public int getSendHealthCheckFrequency() {
        return sendHealthCheckFrequency;
    }

    public boolean isEnableMonitoring() {
        return enableMonitoring;
    }

    public boolean isMonitorActivitiesPermissions() {
        return monitorActivitiesPermissions;
    }

    public boolean isMonitorBattery() {
        return monitorBattery;
    }

    public boolean isMonitorBluetoothPermissions() {
        return monitorBluetoothPermissions;
    }

    public boolean isMonitorBluetoothServices() {
        return monitorBluetoothServices;
    }

    public boolean isMonitorLocationPermissions() {
        return monitorLocationPermissions;
    }

    public boolean isMonitorLocationServices() {
        return monitorLocationServices;
    }

    public boolean isMonitorNotificationsPermissions() {
        return monitorNotificationsPermissions;
    }

    public boolean isShowDebugNotification() {
        return showDebugNotification;
    }

    /**
     * Setters exist only for the notification configs and the debug flag. The remaining settings
     * can change only through direct field access inside this package.
     */
    public void setActivitiesPermissionsNotification(NotificationConfig activitiesPermissionsNotification) {
        this.activitiesPermissionsNotification = activitiesPermissionsNotification;
    }

    public void setBatteryPermissionNotification(NotificationConfig batteryPermissionNotification) {
        this.batteryPermissionNotification = batteryPermissionNotification;
    }

    public void setBtOffNotification(NotificationConfig btOffNotification) {
        this.btOffNotification = btOffNotification;
    }

    public void setBtPermissionsNotification(NotificationConfig btPermissionsNotification) {
        this.btPermissionsNotification = btPermissionsNotification;
    }

    public void setGpsOffNotification(NotificationConfig gpsOffNotification) {
        this.gpsOffNotification = gpsOffNotification;
    }

    public void setGpsPermissionsNotification(NotificationConfig gpsPermissionsNotification) {
        this.gpsPermissionsNotification = gpsPermissionsNotification;
    }

    public void setShowDebugNotification(boolean showDebugNotification) {
        this.showDebugNotification = showDebugNotification;
    }

    @Override
    public String toString() {
        // Joins each NotificationConfig by string concatenation, so a null one prints as "null".
        return "LogFrameworkConfig{" +
                "enableMonitoring=" + enableMonitoring +
                ", endPointUrl='" + endPointUrl + '\'' +
                ", monitorLocationServices=" + monitorLocationServices +
                ", monitorBluetoothServices=" + monitorBluetoothServices +
                ", monitorLocationPermissions=" + monitorLocationPermissions +
                ", monitorBluetoothPermissions=" + monitorBluetoothPermissions +
                ", monitorActivitiesPermissions=" + monitorActivitiesPermissions +
                ", monitorNotificationsPermissions=" + monitorNotificationsPermissions +
                ", monitorBattery=" + monitorBattery +
                ", show Debug Notification=" + showDebugNotification +
                ", sendHealthCheckFrequency=" + sendHealthCheckFrequency +
                ", btOffNotif=" + btOffNotification +
                ", btPermNotif=" + btPermissionsNotification +
                ", gpsOffNotif=" + gpsOffNotification +
                ", gpsPermNotif=" + gpsPermissionsNotification +
                ", actNotif=" + activitiesPermissionsNotification +
                ", battNotif=" + batteryPermissionNotification +
                '}';
    }
}
