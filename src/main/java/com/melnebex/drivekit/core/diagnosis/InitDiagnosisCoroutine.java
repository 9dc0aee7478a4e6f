package com.melnebex.drivekit.core.diagnosis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;
import com.melnebex.drivekit.core.backup.BackupHelper;

public final class InitDiagnosisCoroutine extends pj.l_2 implements xj.p_2 {
    public InitDiagnosisCoroutine(nj.d_2 dVar) {
        super(2, dVar);
    }

    @Override
    public final nj.d_2 create(Object obj, nj.d_2 dVar) {
        return new InitDiagnosisCoroutine(dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance per call so no state is shared between runs.
        return new InitDiagnosisCoroutine((nj.d_2) obj2).invokeSuspend(ij.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            oj.b_2.c();
            ij.n_2.b(obj);
            ij.g_2 backupLazy = BackupHelper.lazyDelegate;
            DriveKit kit = DriveKit.INSTANCE;
            Context applicationContext = kit.getApplicationContext();
            // Backup flags live in their own preference file, separate from
            // DriveKitSharedPreferencesUtils.
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("DriveKitBackupPrefs", Context.MODE_PRIVATE);
            // A restored backup means the app data came from an earlier install, so that install
            // is reported as uninstalled before the new install is reported.
            if (sharedPreferences.getBoolean("DriveKit_isBackupRestored", false)) {
                SdkDiagnosis.reportAppUninstalled();
            }
            DriveKitSharedPreferencesUtils utils = DriveKitSharedPreferencesUtils.INSTANCE;
            // The flag is set only after reporting, so the install event is sent once per data
            // set; a restored backup that carries the flag suppresses a second report.
            if (!utils.getBoolean("drivekit-is-install-date-computed", false)) {
                SdkDiagnosis.reportAppInstalled();
                utils.setBoolean("drivekit-is-install-date-computed", true);
            }
            Context context = kit.getApplicationContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // ApplicationInfo.FLAG_ALLOW_BACKUP
            final int allowBackupFlag = 32768;
            // Only logs; diagnosis continues whether or not backup is allowed.
            if ((allowBackupFlag & packageInfo.applicationInfo.flags) == 0) {
                DriveKitLog.INSTANCE.i("DriveKit Core", "Backup is disabled");
            }
            return ij.t_2.a;
        } catch (Throwable thrown) {
            // Rethrows PackageManager's checked NameNotFoundException unchanged, without wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
