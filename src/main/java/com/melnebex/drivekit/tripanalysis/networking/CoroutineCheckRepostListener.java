/*
 * Adapts a CheckRepostListener so that its notification is moved onto a coroutine. The constructor
 * keeps the wrapped listener. When onCheckRepostFinished is called, it does not call that listener
 * directly. It launches a NotifyRepostCheckCoroutine on the scope that DriveKitTripAnalysis
 * provides, and that coroutine forwards the call.
 */
package com.melnebex.drivekit.tripanalysis.networking;

import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;
import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineCheckRepostListener implements CheckRepostListener {
    public final CheckRepostListener listener;

    public CoroutineCheckRepostListener(CheckRepostListener checkRepostListener) {
        this.listener = checkRepostListener;
    }

    @Override
    public final void onCheckRepostFinished() {
        CoroutineScope coroutineScope = DriveKitTripAnalysis.INSTANCE.getCoroutineScope$TripAnalysis_release();
        // Because the launch uses CoroutineStart.DEFAULT, the wrapped listener runs on the scope's
        // dispatcher, so this method may return before the listener is notified.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyRepostCheckCoroutine(this.listener, null));
    }
}
