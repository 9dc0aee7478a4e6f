/*
 * Runs start-up diagnosis in one call. It records an uninstall event when a restored backup is
 * flagged, records an install event while its stored flag is still false, and logs when the
 * manifest disallows backup. Any throwable, including checked ones from the package manager, is
 * rethrown unchanged.
 */
package com.melnebex.drivekit.core.diagnosis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;

public final class InitDiagnosisCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public InitDiagnosisCoroutine(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InitDiagnosisCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new InitDiagnosisCoroutine((kotlin.coroutines.Continuation) obj2).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            kotlin.ResultKt.throwOnFailure(obj);
            DriveKit kit = DriveKit.INSTANCE;
            Context applicationContext = kit.getApplicationContext();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("DriveKitBackupPrefs", Context.MODE_PRIVATE);
            // A missing key reads as false, so no uninstall event is recorded unless the restored
            // flag is present.
            if (sharedPreferences.getBoolean("DriveKit_isBackupRestored", false)) {
                SdkDiagnosis.recordUninstallEvent();
            }
            DriveKitSharedPreferencesUtils utils = DriveKitSharedPreferencesUtils.INSTANCE;
            if (!utils.getBoolean("drivekit-is-install-date-computed", false)) {
                // The flag is set only after recording returns; if recordInstallEvent throws, the
                // flag stays false and the event is tried again on a later run.
                SdkDiagnosis.recordInstallEvent();
                utils.setBoolean("drivekit-is-install-date-computed", true);
            }
            Context context = kit.getApplicationContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A zero result means the FLAG_ALLOW_BACKUP bit is off, which is only logged and
            // changes no event above.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_ALLOW_BACKUP) == 0) {
                DriveKitLog.INSTANCE.i("DriveKit Core", "Backup is disabled");
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // getPackageInfo can throw the checked NameNotFoundException, which passes through
            // here unchanged like any other throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
