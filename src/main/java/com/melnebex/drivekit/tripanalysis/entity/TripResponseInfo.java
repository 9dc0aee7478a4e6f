/*
 * Maps informational codes from trip analysis to constants, each carrying a readable comment about
 * an analysis done with estimated, generic or incomplete data. The codes fill gaps in
 * TripResponseError's numbering, and none of the codes here overlap with it. So a given code
 * resolves in at most one of the two enums. fromInfoCode can be called statically or through the
 * Companion, and returns the matching constant or null.
 */
package com.melnebex.drivekit.tripanalysis.entity;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum TripResponseInfo {

    ENGINE_SPEED_NOT_AVAILABLE(16, "The engine speed is not available. The trip analysis is performed with an estimated value of the engine speed."),
    ENGINE_SPEED_IS_NULL(17, "The engine speed is always at 0 rpm while the vehicle is moving. The trip analysis is performed but with an estimated value of the engine speed."),
    NO_VEHICLE_CHARACTERISTICS(18, "The vehicle characteristics are not set or some values are missing. The trip analysis is performed with generic vehicle model parameters."),
    DATA_LOSS(20, "More than 25% of data loss is detected during the trip"),
    DISTANCE_TOO_SHORT(25, "The trip was analysed but the distance is not sufficient to provide an accurate energy analysis."),
    INVALID_VEHICLE_CHARACTERISTICS(28, "The vehicle characteristics are not in the range of available values. See vehicle characteristics for range limits."),
    INVALID_VEHICLE_ID(32, "No vehicle found for the vehicleId provided to the API request.");

    private final String comment;

    /**
     * No getter exposes this code; only the Companion lookup reads it.
     */
    private final int infoCode;

    TripResponseInfo(int infoCode, String comment) {
        this.infoCode = infoCode;
        this.comment = comment;
    }

    public final String getComment() {
        return this.comment;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * The parameter is compared against infoCode. Codes without a constant, such as 10 (an
         * error code), return null.
         */
        public final TripResponseInfo fromInfoCode(int infoCode) {
            int length = values().length;
            for (int i = 0; i < length; i++) {
                TripResponseInfo tripResponseInfo = values()[i];
                if (tripResponseInfo.infoCode == infoCode) {
                    return tripResponseInfo;
                }
            }
            // For example, fromInfoCode(19) is null here, because 19 is INVALID_SAMPLING_PERIOD in
            // TripResponseError.
            return null;
        }
    }

    /**
     * Created after the enum constants during class initialisation, so the static fromInfoCode
     * delegate has a Companion to call.
     */
    public static final Companion Companion = new Companion(null);

    public static TripResponseInfo fromInfoCode(int infoCode) {
        return Companion.fromInfoCode(infoCode);
    }
}
