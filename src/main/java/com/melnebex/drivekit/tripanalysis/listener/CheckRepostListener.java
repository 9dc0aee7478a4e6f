/*
 * Single-method callback signalled once a repost check has finished.
 */
package com.melnebex.drivekit.tripanalysis.listener;

import androidx.annotation.Keep;

@Keep
public interface CheckRepostListener {
    void onCheckRepostFinished();
}
