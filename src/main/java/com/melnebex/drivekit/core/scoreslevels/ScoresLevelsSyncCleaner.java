/*
 * Ends a scores levels sync by unregistering the request listener under the update key; the status
 * is ignored.
 */
package com.melnebex.drivekit.core.scoreslevels;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;

public final class ScoresLevelsSyncCleaner implements ScoresLevelsSyncListener {

    public final void onSyncComplete(ScoresLevelsSyncStatus status) {
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(
                "drivekit-update-scores-levels"
        );
    }
}
