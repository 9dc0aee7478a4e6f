/*
 * Holds the lazily created shared preferences and backup manager used by the backup code, and
 * records that a backup restore took place. Both lazies use Kotlin's default synchronized mode, so
 * each provider runs once on first access even when several threads reach it together.
 */
package com.melnebex.drivekit.core.backup;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnebex.drivekit.core.diagnosis.SdkDiagnosis;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class BackupState {
    public static final Lazy preferences;
    public static final Lazy backupManager;

    static {
        preferences = LazyKt.lazy(BackupPreferencesProvider.instance);
        backupManager = LazyKt.lazy(BackupManagerFactory.instance);
    }

    public static void markRestored(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The flag goes into the separate "DriveKitBackupPrefs" file, not the "DriveKitBackup"
        // file that the agent backs up.
        SharedPreferences preferences = context.getSharedPreferences("DriveKitBackupPrefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        // apply() persists asynchronously; the diagnosis event is recorded only when SdkDiagnosis
        // has already been started.
        preferences.edit().putBoolean("DriveKit_isBackupRestored", true).apply();
        if(SdkDiagnosis.started) {
            SdkDiagnosis.recordUninstallEvent();
        }
    }
}
