package life.fairconnect.logframework.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import life.fairconnect.logframework.HealthCheckManager;
import life.fairconnect.logframework.LogFramework;

/**
 * The periodic work: the monitoring checks, then a health-check sample, which is sent when
 * sendHealthCheckFrequency hours have passed since the last send.
 */
public class CollectHealthCheckWorker extends Worker {
    public CollectHealthCheckWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        LogFramework logFramework = LogFramework.getInstance();
        // Configured on every run, because the work can run while nothing else has configured the
        // framework yet.
        logFramework.configure(getApplicationContext());
        // If configuration did not take, the checks are skipped but the run still reports success,
        // so WorkManager does not retry it.
        if (logFramework.isConfigured()) {
            logFramework.updateMonitoringStatus();
            HealthCheckManager.getInstance().collectHealthCheckData(false, false);
        }
        return Result.success();
    }
}
