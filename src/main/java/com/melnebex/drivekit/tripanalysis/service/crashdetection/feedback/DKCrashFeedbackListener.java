/*
 * App-facing callback that receives per-second countdown progress and a final signal when no
 * feedback arrived in time.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import androidx.annotation.Keep;

@Keep
public interface DKCrashFeedbackListener {

    void onProgress(int seconds, int secondsTotal);

    void timeoutReached();
}
