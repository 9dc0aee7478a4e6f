/*
 * Callback that receives the CrashFeedbackStatus once crash feedback is sent.
 */
package com.melnebex.drivekit.tripanalysis.model.crashdetection;

import androidx.annotation.Keep;

@Keep
public interface CrashUserFeedbackListener {
    void onFeedbackSent(CrashFeedbackStatus status);
}
