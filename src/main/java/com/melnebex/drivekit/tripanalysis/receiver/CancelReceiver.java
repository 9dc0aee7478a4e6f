/*
 * Cancels the current trip with the USER reason on any broadcast it receives, without checking the
 * intent's action, its extras or the configuration state.
 */
package com.melnebex.drivekit.tripanalysis.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip;
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder;

public final class CancelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        TripRecorder.recorderStateManager.cancelTrip(CancelTrip.USER);
    }
}
