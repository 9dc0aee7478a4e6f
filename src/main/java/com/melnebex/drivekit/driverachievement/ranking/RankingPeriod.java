/*
 * Lists four ranking periods and converts each to its request string. Only WEEKLY and MONTHLY
 * differ from their constant names; they become WEEK and MONTH.
 */
package com.melnebex.drivekit.driverachievement.ranking;

import kotlin.NoWhenBranchMatchedException;

public enum RankingPeriod {
    LEGACY, WEEKLY, MONTHLY, ALL_TIME;

    // Value expected by the ranking service for each period
    public final String getValue() {
        switch (this) {
            case LEGACY:
                return "LEGACY";
            case WEEKLY:
                return "WEEK";
            case MONTHLY:
                return "MONTH";
            case ALL_TIME:
                return "ALL_TIME";
            default:
                // This branch cannot be reached while every constant has its own case above.
                throw new NoWhenBranchMatchedException();
        }
    }
}
