/*
 * Forwards the boot-completed broadcast to every BootListener in the static bootListeners list,
 * only while a DriveKit user is connected.
 */
package com.melnebex.drivekit.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.utils.DKWeakList;

public final class BootReceiver extends BroadcastReceiver {

    public static final DKWeakList<BootListener> bootListeners = new DKWeakList<>();

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or action leaves action null, so the check below skips dispatch instead of
        // throwing.
        String action = intent != null ? intent.getAction() : null;
        if (action != null &&
                action.equals(Intent.ACTION_BOOT_COMPLETED) &&
                DriveKit.INSTANCE.isUserConnected()
        ) {
            for (BootListener bootListener : bootListeners) {
                bootListener.onBoot();
            }
        }
    }

}
