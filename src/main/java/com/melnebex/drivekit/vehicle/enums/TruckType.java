/*
 * Lists three truck layouts, with a Companion lookup that resolves a layout from its constant
 * name.
 */
package com.melnebex.drivekit.vehicle.enums;

public enum TruckType {

    STRAIGHT_TRUCK, SEMI_TRAILER_TRUCK, ROAD_TRAIN;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        /**
         * Matches the exact, case-sensitive constant name; a string that matches nothing returns
         * null, while a null argument throws NullPointerException from equals.
         */
        public final TruckType getEnumByName(String value) {
            for (TruckType truckType : TruckType.values()) {
                if (value.equals(truckType.name())) {
                    return truckType;
                }
            }
            return null;
        }
    }
}
