/*
 * Splits vehicles into cars and trucks; getVehicleType maps a category type index to one of them
 * by range, e.g. 204 gives TRUCK.
 */
package com.melnebex.drivekit.vehicle.enums;

@SuppressWarnings("SpellCheckingInspection")
public enum VehicleType {
    CAR, TRUCK;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        public final VehicleType getVehicleType(int typeIndex) {
            if (1 <= typeIndex  && typeIndex < 100) {
                return CAR;
            }
            if (200 <= typeIndex && typeIndex < 300) {
                return TRUCK;
            }
            // Indexes below 1, from 100 to 199, or 300 and above map to no type, e.g. 150 returns
            // null.
            return null;
        }
    }
}
