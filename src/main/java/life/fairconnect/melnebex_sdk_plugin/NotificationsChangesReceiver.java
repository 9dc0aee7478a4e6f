/*
 * Reacts to broadcasts about the app's notification block state. Every received intent and its
 * extras are logged. For ACTION_APP_BLOCK_STATE_CHANGED, the receiver checks two callback handles
 * stored in the "DQPlugin" preferences. Only when both are non-zero does it keep the broadcast
 * alive with goAsync and tell the shared MelneBexSDKManager whether notifications are now enabled.
 */
package life.fairconnect.melnebex_sdk_plugin;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melnebex.drivekit.core.DriveKitLog;

public final class NotificationsChangesReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        DriveKitLog.INSTANCE.i("NotificationsChangesReceiver", "received action: " +
         (intent != null ? intent.getAction() : null) + ", intent: " + intent);
        if (intent != null && intent.getExtras() != null) {
            for (String key: intent.getExtras().keySet()) {
                DriveKitLog.INSTANCE.i("NotificationsChangesReceiver", "notification action extras: " + key + "=" + intent.getExtras().get(key));
            }
        }
        if (intent != null && NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED.equals(intent.getAction())) {
             
            SharedPreferences prefs = context.getSharedPreferences("DQPlugin", Context.MODE_PRIVATE);
            long backgroundHandle = prefs.getLong("BACKGROUND_DISPATCHER_HANDLE", 0);
            long checkNotificationHandle = prefs.getLong("ACTION_CHECK_NOTIFICATIONS_STATE", 0);
            DriveKitLog.INSTANCE.i("NotificationsChangesReceiver", "background handle: "+backgroundHandle + ", checkNotificationHandle: "+ checkNotificationHandle);
            // Zero, the getLong default, means a handle was never stored; unless both are present,
            // the broadcast is only logged.
            if (backgroundHandle != 0 && checkNotificationHandle != 0) {
        
                // The PendingResult is handed to the manager along with the state; Android expects
                // finish() to be called on it once the work is done.
                final PendingResult pendingResult = goAsync();
                // A missing extra counts as not blocked, so notifications are then reported as
                // enabled.
                boolean blocked = intent.getBooleanExtra(  
                        NotificationManager.EXTRA_BLOCKED_STATE, false);   
                if (MelneBexSDKManager.Companion.getInstance().getContext() == null) {
                    MelneBexSDKManager.Companion.getInstance().setContext(context.getApplicationContext());
                }
                MelneBexSDKManager.Companion.getInstance().notifyNotificationsStateChanged(!blocked, pendingResult);
            }
        }
    }
}
