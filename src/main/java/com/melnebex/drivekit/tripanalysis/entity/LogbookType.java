/*
 * Logbook categories, each mapped by getStatus to a numeric status.
 */
package com.melnebex.drivekit.tripanalysis.entity;

import androidx.annotation.Keep;

import kotlin.NoWhenBranchMatchedException;

@Keep
public enum LogbookType {
    UNKNOWN,
    PRO,
    PERSO;

    public final int getStatus() {
        switch (this) {
            case PRO:
                return 1;
            case PERSO:
                return 2;
            case UNKNOWN:
                // No constant maps to 0. A constant added without its own case would reach default
                // and throw.
                return -1;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


}
