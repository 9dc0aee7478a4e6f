/*
 * Seven weekdays, with conversions to and from java.util.Calendar day constants and from day-name
 * strings. Lookups are lenient: any int or string that matches no day falls back to MONDAY. The
 * reverse mapping covers every constant. The enum's static getDKDay forwards to the Companion, so
 * both entry points behave the same.
 */
package com.melnebex.drivekit.core.common;

import java.util.Calendar;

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
     * The enum's toString gives the constant name here, for example "FRIDAY", which
     * getDKDay(String) maps back to FRIDAY.
     */
    public final String getValue() {
        return this.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Calendar numbers days from 1 (SUNDAY) to 7 (SATURDAY); any other value, such as 0 or 8,
         * yields MONDAY rather than an error.
         */
        public final DKDay getDKDay(int calendarDay) {
            switch (calendarDay) {
                case Calendar.SUNDAY:
                    return DKDay.SUNDAY;
                case Calendar.MONDAY:
                    return DKDay.MONDAY;
                case Calendar.TUESDAY:
                    return DKDay.TUESDAY;
                case Calendar.WEDNESDAY:
                    return DKDay.WEDNESDAY;
                case Calendar.THURSDAY:
                    return DKDay.THURSDAY;
                case Calendar.FRIDAY:
                    return DKDay.FRIDAY;
                case Calendar.SATURDAY:
                    return DKDay.SATURDAY;
                default:
                    return DKDay.MONDAY;
            }
        }

        public final DKDay getDKDay(String day) {
            Intrinsics.checkNotNullParameter(day, "day");
            // Matching is exact and case-sensitive: "friday" or " FRIDAY" falls through to MONDAY.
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
         * Inverse of getDKDay(int) for all seven constants; for example, SUNDAY gives
         * Calendar.SUNDAY, which is 1.
         */
        public final int toCalendarDay(DKDay day) {
            Intrinsics.checkNotNullParameter(day, "<this>");
            switch (day) {
                case MONDAY:
                    return Calendar.MONDAY;
                case TUESDAY:
                    return Calendar.TUESDAY;
                case WEDNESDAY:
                    return Calendar.WEDNESDAY;
                case THURSDAY:
                    return Calendar.THURSDAY;
                case FRIDAY:
                    return Calendar.FRIDAY;
                case SATURDAY:
                    return Calendar.SATURDAY;
                case SUNDAY:
                    return Calendar.SUNDAY;
                default:
                    // Reached only if the enum gains a constant that is not listed above.
                    throw new NoWhenBranchMatchedException();
            }

        }

    }
}
