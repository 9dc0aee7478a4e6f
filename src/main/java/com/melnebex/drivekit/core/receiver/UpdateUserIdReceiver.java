/*
 * Reads a user id from a broadcast extra and hands it to DriveKitUserIdManager as the new local
 * user id.
 */
package com.melnebex.drivekit.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnebex.drivekit.core.driver.DriveKitUserIdManager;

/**
 * Internal BroadcastReceiver to catch update of user id
 **/
public final class UpdateUserIdReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String userId = intent.getStringExtra(UpdateUserIdReceiverConstant.USER_ID_EXTRA_KEY);
            // A null intent or absent extra leaves the current id untouched.
            if (userId != null) {
                DriveKitUserIdManager.INSTANCE.updateLocalUserId(userId);
            }
        }
    }
}
