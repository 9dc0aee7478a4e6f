/*
 * Re-enables DriveKit trip autostart whenever any broadcast reaches it, calling
 * activateAutoStart(true) after logging the intent; the intent's action and extras are not
 * checked.
 */
package life.fairconnect.melnebex_sdk_plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;

public final class ResumeAutostartReceiver extends BroadcastReceiver {
    @Override 
    public void onReceive(Context context, Intent intent) {
        DriveKitLog.INSTANCE.i("ResumeAutostartReceiver", 
            "invoked, reactivating autostart, intent: " + intent);
        DriveKitTripAnalysis.INSTANCE.activateAutoStart(true);
    }
}
