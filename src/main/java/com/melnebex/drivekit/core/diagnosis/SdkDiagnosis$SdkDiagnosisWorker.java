/*
 * WorkManager worker that logs a start message, then records the current device states through
 * SdkDiagnosis.
 */
package com.melnebex.drivekit.core.diagnosis;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melnebex.drivekit.core.DriveKitLog;

public final class SdkDiagnosis$SdkDiagnosisWorker extends Worker {
   public SdkDiagnosis$SdkDiagnosisWorker(Context context, WorkerParameters workerParameters) {
      super(context, workerParameters);
   }

   @Override
   public final ListenableWorker.Result doWork() {
      DriveKitLog.INSTANCE.i("DriveKit Core", "Running diagnosis…");
      SdkDiagnosis.recordDeviceStates();
      // Success is reported once recording returns, whatever was recorded, so WorkManager does not
      // retry this run.
      return ListenableWorker.Result.success();
   }
}
