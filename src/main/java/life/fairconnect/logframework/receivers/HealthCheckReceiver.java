package life.fairconnect.logframework.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import life.fairconnect.logframework.HealthCheckManager;
import life.fairconnect.logframework.LogFramework;

/**
 * The health-check alarms: a sample, or the send of the stored samples. Both re-arm their alarm
 * through the manager that configure started; in a process started by the alarm, configure
 * restores the saved config first.
 */
public class HealthCheckReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run before getHealthCheckManager, which would otherwise be unset in a fresh
        // process.
        LogFramework.getInstance().configure(context);
        HealthCheckManager hcManager = LogFramework.getInstance().getHealthCheckManager();
        // With no manager nothing runs, so neither alarm is armed again.
        if (hcManager == null) {
            return;
        }
        // Any other action is ignored.
        if ("INFOMOBILITY_HEALTHCHECK".equals(intent.getAction())) {
            hcManager.collectHealthCheckData(false, true);
        } else if ("INFOMOBILITY_SEND_HEALTHCHECK".equals(intent.getAction())) {
            hcManager.sendHealthCheckData(true, true);
        }
    }
}
