/*
 * Builds a crash upload's request tag from its parameters' date; the response handler unregisters
 * by this tag.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection;

import com.melnebex.drivekit.tripanalysis.entity.CrashDetectionData;

public abstract class CrashRequestKeys {
    public static String buildRequestTag(CrashDetectionData crashDetectionData) {
        return "drivekit-post-crash-" + crashDetectionData.getParameters().getDate();
    }
}
