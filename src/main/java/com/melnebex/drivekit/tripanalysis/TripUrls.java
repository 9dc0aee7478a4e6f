/*
 * Builds trip service endpoint URLs from the configured base URL. The three constants are computed
 * once, when the class loads, so later base URL changes do not reach them. The methods read the
 * config on every call.
 */
package com.melnebex.drivekit.tripanalysis;

import com.melnebex.drivekit.core.DriveKit;

public abstract class TripUrls {

    public static final String tripUrl = DriveKit.INSTANCE.getConfig().getBaseUrl() + "/v2/trip";

    public static final String sharePositionAuthUrl = DriveKit.INSTANCE.getConfig().getBaseUrl() + "/v2/drivekit/driver/shareposAuth";

    public static final String workingHoursUrl = DriveKit.INSTANCE.getConfig().getBaseUrl() + "/v2/drivekit/driver/workingHours";

    // In sandbox mode crash data goes to a dedicated host
    public static String getCrashUrl() {
        return (DriveKit.INSTANCE.getConfig().getSandbox() ? "https://develop-crash.example" : DriveKit.INSTANCE.getConfig().getBaseUrl()) + "/v1/crash";
    }

    public static String getCrashFeedbackUrl() {
        // Uses the same host choice as getCrashUrl, with the feedback path appended.
        return (DriveKit.INSTANCE.getConfig().getSandbox() ? "https://develop-crash.example" : DriveKit.INSTANCE.getConfig().getBaseUrl()) + "/v1/crash/feedback";
    }

    public static String getCancelTripUrl(String localTripId) {
        // The trip id is inserted as given. Example: id abc gives the base URL plus
        // /v2/drivekit/driver/trips/abc/cancel.
        return DriveKit.INSTANCE.getConfig().getBaseUrl() + "/v2/drivekit/driver/trips/" + localTripId + "/cancel";
    }

    public static String getCancelTripKey(String localTripId) {
        // Builds a per-trip key string rather than a URL, for example drivekit-cancel-trip-abc.
        return "drivekit-cancel-trip-" + localTripId;
    }
}
