/*
 * Android backup agent that backs up and restores the "DriveKitBackup" shared preferences through
 * a single helper. Once a restore completes, it marks the restore in BackupState and logs it.
 */
package com.melnebex.drivekit.core.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;

import com.melnebex.drivekit.core.DriveKitLog;

import kotlin.jvm.internal.Intrinsics;

public class DriveKitBackupAgent extends BackupAgentHelper {

    /**
     * Identifies this helper's data inside the backup set; data stored under a different key would
     * not be routed to this helper on restore.
     */
    private static final String BACKUP_KEY = "dkBackup";

    public static final BackupAgentCompanion Companion = new BackupAgentCompanion();

    @Override
    public void onCreate() {
        super.onCreate();
        // Helpers have to be registered in onCreate, which the framework runs before any backup or
        // restore callback.
        addHelper(BACKUP_KEY, new SharedPreferencesBackupHelper(this, "DriveKitBackup"));
    }

    @Override
    public void onRestoreFinished() {
        super.onRestoreFinished();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "backupAgentHelper.applicationContext");
        // Runs after the restored data has been written, so the flag is set only once a restore
        // has finished.
        BackupState.markRestored(applicationContext);
        DriveKitLog.INSTANCE.i("DriveKit Core", "Backup restoration finished");
    }
}
