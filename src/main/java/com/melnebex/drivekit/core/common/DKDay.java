package com.melnebex.drivekit.core.common;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public enum DKDay {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    public static final Companion Companion = new Companion();

    public static DKDay getDKDay(int calendarDay) {
        return Companion.getDKDay(calendarDay);
    }

    /**
     * Returns the constant's name, which getDKDay(String) accepts back.
     */
    public final String getValue() {
        return this.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The input uses Calendar numbering, where 1 is Sunday and 7 is Saturday. Any other value
         * falls back to MONDAY.
         */
        public final DKDay getDKDay(int calendarDay) {
            switch (calendarDay) {
                case 1:
                    return DKDay.SUNDAY;
                case 2:
                    return DKDay.MONDAY;
                case 3:
                    return DKDay.TUESDAY;
                case 4:
                    return DKDay.WEDNESDAY;
                case 5:
                    return DKDay.THURSDAY;
                case 6:
                    return DKDay.FRIDAY;
                case 7:
                    return DKDay.SATURDAY;
                default:
                    return DKDay.MONDAY;
            }
        }

        /**
         * The match is exact and case-sensitive. Unknown names, including lowercase ones, fall
         * back to MONDAY.
         */
        public final DKDay getDKDay(String day) {
            Intrinsics.checkNotNullParameter(day, "day");
            switch (day) {
                case "MONDAY":
                    return DKDay.MONDAY;
                case "TUESDAY":
                    return DKDay.TUESDAY;
                case "WEDNESDAY":
                    return DKDay.WEDNESDAY;
                case "THURSDAY":
                    return DKDay.THURSDAY;
                case "FRIDAY":
                    return DKDay.FRIDAY;
                case "SATURDAY":
                    return DKDay.SATURDAY;
                case "SUNDAY":
                    return DKDay.SUNDAY;
                default:
                    return DKDay.MONDAY;
            }
        }

        /**
         * This is the inverse of getDKDay(int). For example, SUNDAY maps to 1 and MONDAY maps to
         * 2.
         */
        public final int toCalendarDay(DKDay day) {
            Intrinsics.checkNotNullParameter(day, "<this>");
            switch (day) {
                case MONDAY:
                    return 2;
                case TUESDAY:
                    return 3;
                case WEDNESDAY:
                    return 4;
                case THURSDAY:
                    return 5;
                case FRIDAY:
                    return 6;
                case SATURDAY:
                    return 7;
                case SUNDAY:
                    return 1;
                default:
                    throw new NoWhenBranchMatchedException();
            }

        }

    }
}
