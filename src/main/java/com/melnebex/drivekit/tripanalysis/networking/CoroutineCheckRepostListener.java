package com.melnebex.drivekit.tripanalysis.networking;

import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;
import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineCheckRepostListener implements CheckRepostListener {
    public final CheckRepostListener listener;

    public CoroutineCheckRepostListener(CheckRepostListener checkRepostListener) {
        this.listener = checkRepostListener;
    }

    @Override
    public final void onCheckRepostFinished() {
        CoroutineScope coroutineScope = DriveKitTripAnalysis.INSTANCE.getCoroutineScope$TripAnalysis_release();
        // The mask 3 leaves context and start mode at their defaults.
        BuildersKt.launch$default(coroutineScope, null, null, new NotifyRepostCheckCoroutine(this.listener, null), 3, null);
    }
}
