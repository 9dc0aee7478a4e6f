/*
 * Version-aware wrappers around PackageManager lookups that choose the call form matching the
 * running Android release. Below API 33 the int-flag overloads are used; from API 33 the same int
 * is wrapped in PackageInfoFlags or ApplicationInfoFlags. Both methods let NameNotFoundException
 * propagate when the package is unknown, leaving handling to callers.
 */
package com.melnebex.drivekit.core.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

public final class PackageManagerExtensionKt {

    public static final PackageInfo getPackageInfoCompat(@NonNull PackageManager packageManager, @NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo;

        // Android 13 is where the int-flag overload was deprecated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            
            packageInfo = packageManager.getPackageInfo(packageName, flags);
        } else {
            // PackageInfoFlags.of takes a long, so the int flags widen without loss.
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
        }

        return packageInfo;
    }

    public static final ApplicationInfo getApplicationInfoCompat(@NonNull PackageManager packageManager, @NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo;

        // Same API 33 split as getPackageInfoCompat, applied to ApplicationInfo.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            
            applicationInfo = packageManager.getApplicationInfo(packageName, flags);
        } else {
            applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags));
        }

        return applicationInfo;
    }
}
