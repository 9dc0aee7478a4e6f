/*
 * Zero-argument function that returns the app-private shared preferences holding backed-up values;
 * BackupState.preferences calls it on first use and then reuses the cached object.
 */
package com.melnebex.drivekit.core.backup;

import android.content.Context;

import com.melnebex.drivekit.core.DriveKit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackupPreferencesProvider extends Lambda implements Function0 {

    /**
     * Single shared instance handed to LazyKt.lazy in BackupState.
     */
    public static final BackupPreferencesProvider instance = new BackupPreferencesProvider();

    public BackupPreferencesProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // This opens the same file that DriveKitBackupAgent backs up.
        return DriveKit.INSTANCE.getApplicationContext().getSharedPreferences("DriveKitBackup", Context.MODE_PRIVATE);
    }

}
