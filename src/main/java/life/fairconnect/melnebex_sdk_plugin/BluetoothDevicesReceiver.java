/*
 * Broadcast receiver that only logs each intent it receives through DriveKitLog under the tag
 * "BTDevicesReceiver"; it reads no extras and starts no other work.
 */
package life.fairconnect.melnebex_sdk_plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnebex.drivekit.core.DriveKitLog;

public final class BluetoothDevicesReceiver extends BroadcastReceiver {
    private final String TAG = "BTDevicesReceiver";

    public final String getTAG() {
        return TAG;
    }

    @Override public void onReceive(Context context, Intent intent) {
        DriveKitLog.INSTANCE.i(TAG, "on receive, intent=" + intent);

    }
}
