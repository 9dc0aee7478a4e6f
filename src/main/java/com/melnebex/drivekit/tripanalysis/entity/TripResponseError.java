/*
 * Maps numeric trip-analysis error codes to named constants. The codes are sparse, and
 * UNKNOWN_ERROR holds -1. fromErrorCode can be called statically or through the Companion. It
 * scans the constants in declaration order and returns the first one whose code matches.
 */
package com.melnebex.drivekit.tripanalysis.entity;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum TripResponseError {

    NO_ACCOUNT_SET(10),
    NO_ROUTE_OBJECT_FOUND(13),
    INVALID_ROUTE_DEFINITION(14),
    NO_VELOCITY_DATA(15),
    INVALID_SAMPLING_PERIOD(19),
    INVALID_CUSTOMER_ID(21),
    NO_DATE_FOUND(23),
    MAX_DAILY_REQUEST_NUMBER_REACHED(24),
    DATA_ERROR(26),
    INVALID_ROUTE_VECTORS(27),
    MISSING_BEACON(29),
    INVALID_BEACON(30),
    DUPLICATE_TRIP(31),
    INSUFFICIENT_GPS_DATA(33),
    USER_DISABLED(34),
    INVALID_USER(35),
    INVALID_GPS_DATA(36),
    INVALID_TRIP(37),
    ACCOUNT_LIMIT_REACHED(38),
    UNKNOWN_ERROR(-1);

    private final int errorCode;

    TripResponseError(int errorCode) {
        this.errorCode = errorCode;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final TripResponseError fromErrorCode(int errorCode) {
            int length = values().length;
            for (int i = 0; i < length; i++) {
                TripResponseError tripResponseError = values()[i];
                if (tripResponseError.errorCode == errorCode) {
                    return tripResponseError;
                }
            }
            // Unmatched codes give null, not UNKNOWN_ERROR. fromErrorCode(12) returns null, while
            // fromErrorCode(-1) returns UNKNOWN_ERROR.
            return null;
        }

    }
    /**
     * Initialised after the enum constants, so the static fromErrorCode delegate can use it once
     * the class is loaded.
     */
    public static final Companion Companion = new Companion(null);

    public static TripResponseError fromErrorCode(int errorCode) {
        return Companion.fromErrorCode(errorCode);
    }
}
