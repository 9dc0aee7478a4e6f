/*
 * Reports whether the app holds the Bluetooth permissions needed to scan, checked against the
 * DriveKit application context. From API 31 on, an app targeting API 30 or lower must hold the
 * legacy BLUETOOTH permission, and every app must hold both BLUETOOTH_SCAN and BLUETOOTH_CONNECT.
 */
package com.melnebex.drivekit.core.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.melnebex.drivekit.core.DriveKit;

public final class BluetoothUtils {

    public static final BluetoothUtils INSTANCE = new BluetoothUtils();

    private BluetoothUtils() {
    }

    public static boolean isBluetoothScanAuthorized() {
        // Runtime Bluetooth permissions exist only from API 31, so older devices skip every check
        // and get true.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Context context = DriveKit.INSTANCE.getApplicationContext();
            if(context.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.R &&
                    context.checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                    androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
}
