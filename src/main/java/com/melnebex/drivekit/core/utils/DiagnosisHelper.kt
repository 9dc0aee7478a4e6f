/*
 * Nothing is cached: every call asks the system anew, whether GPS or Bluetooth is on or what the
 * PermissionStatus of a permission kind or of battery optimisation is. Most answers reduce a
 * Boolean to VALID or NOT_VALID through status. Only LOCATION can give WARNING.
 */
package com.melnebex.drivekit.core.utils

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Reads the state of the sensors, permissions and battery settings that trips depend on.
 */
object DiagnosisHelper {

    /**
     * Bluetooth reads as off when the service or its adapter is missing.
     */
    fun isActivated(context: Context, connectivityType: ConnectivityType): Boolean = when (connectivityType) {
        ConnectivityType.GPS -> (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        ConnectivityType.BLUETOOTH -> (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
            ?.adapter?.isEnabled ?: false
    }

    /**
     * LOCATION is VALID with background access, WARNING with foreground access only. AUTO_RESET
     * is VALID when the app is exempt from the permission auto-reset.
     */
    fun getPermissionStatus(context: Context, permissionType: PermissionType): PermissionStatus = when (permissionType) {
        // For example, on API 29 or later, fine location granted but background refused gives
        // WARNING, and no fine location at all gives NOT_VALID.
        PermissionType.LOCATION -> when {
            hasBackgroundLocationApproved(context) -> PermissionStatus.VALID
            hasFineLocationPermission(context) -> PermissionStatus.WARNING
            else -> PermissionStatus.NOT_VALID
        }
        PermissionType.ACTIVITY -> getActivityStatus(context)
        PermissionType.NOTIFICATION -> status(NotificationManagerCompat.from(context).areNotificationsEnabled())
        // The check short-circuits below API 30, where isAutoRevokeWhitelisted does not exist, so
        // older releases count as VALID.
        PermissionType.AUTO_RESET -> status(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R || context.packageManager.isAutoRevokeWhitelisted
        )
        PermissionType.NEARBY -> status(BluetoothUtils.isBluetoothScanAuthorized())
    }

    /**
     * VALID only when the app is exempt from battery optimisations.
     */
    fun getBatteryOptimizationsStatus(context: Context): PermissionStatus =
        status((context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName))

    fun hasFineLocationPermission(context: Context): Boolean = granted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Below API 29 fine location alone counts as background access, since the separate permission
     * does not exist there. From 29 on, both must be granted, and coarse location alone never
     * passes.
     */
    fun hasBackgroundLocationApproved(context: Context): Boolean = hasFineLocationPermission(context) &&
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION))

    /**
     * Below API 29 activity recognition is not a runtime permission, so it counts as VALID.
     */
    fun getActivityStatus(context: Context): PermissionStatus =
        status(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || granted(context, Manifest.permission.ACTIVITY_RECOGNITION))

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun status(valid: Boolean) = if (valid) PermissionStatus.VALID else PermissionStatus.NOT_VALID
}
