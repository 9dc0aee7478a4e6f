package life.fairconnect.logframework.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import life.fairconnect.logframework.LogFramework;

/**
 * Location provider changes: the monitoring checks run again off the main thread.
 */
public class LocationProviderChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The PendingResult from goAsync must be finished once the update completes, or the
        // broadcast times out.
        LogFramework.getInstance().updateMonitoringStatusAsync(goAsync());
    }
}
