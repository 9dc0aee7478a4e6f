/*
 * Enumerates engine or fuel kinds, each with a numeric value from 1 to 12 and car, motorbike and
 * truck flags. The Companion converts from a constant name or a numeric value, echoes a value back
 * when some engine uses it, and lists the engines for a VehicleType by filtering on the matching
 * flag. isSelectable splits the twelve kinds into two groups of six.
 */
package com.melnebex.drivekit.vehicle.enums;

import kotlin.NoWhenBranchMatchedException;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum VehicleEngineIndex {
    /**
     * Every entry is a car engine and none is a motorbike one; DIESEL alone also sets the truck
     * flag, so the truck list contains only DIESEL.
     */
    GASOLINE(1, true, false, false),
    DIESEL(2, true, false, true),
    ELECTRIC(3, true, false, false),
    GASOLINE_HYBRID(4, true, false, false),
    DIESEL_HYBRID(5, true, false, false),
    BIOFUEL(6, true, false, false),
    BI_FUEL_BIOETHANOL(7, true, false, false),
    BI_FUEL_NGV(8, true, false, false),
    BI_FUEL_LPG(9, true, false, false),
    NOT_AVAILABLE(10, true, false, false),
    PLUG_IN_GASOLINE_HYBRID(11, true, false, false),
    HYDROGEN(12, true, false, false);

    public static final Companion Companion = new Companion();

    /** Static form of Companion.getEnginesIndex, for Kotlin callers. */
    public static List<VehicleEngineIndex> getEnginesIndex(VehicleType vehicleType) {
        return Companion.getEnginesIndex(vehicleType);
    }
    private int value;
    private boolean isCar;
    private boolean isTruck;
    private boolean isMotorbike;

    VehicleEngineIndex(int value, boolean isCar, boolean isMotorbike, boolean isTruck) {
        this.value = value;
        this.isCar = isCar;
        this.isMotorbike = isMotorbike;
        this.isTruck = isTruck;
    }

    public int getValue() {
        return value;
    }

    public boolean isCar() {
        return isCar;
    }

    public boolean isMotorbike() {
        return isMotorbike;
    }

    /**
     * Returns true for six kinds and false for the other six; every constant is listed, so no
     * constant reaches the default branch.
     */
    public boolean isSelectable(){
        switch  (this){
            case GASOLINE:
            case DIESEL:
            case ELECTRIC:
            case GASOLINE_HYBRID:
            case DIESEL_HYBRID:
            case PLUG_IN_GASOLINE_HYBRID:
                return true;
            case BIOFUEL:
            case BI_FUEL_BIOETHANOL:
            case BI_FUEL_NGV:
            case BI_FUEL_LPG:
            case NOT_AVAILABLE:
            case HYDROGEN:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public boolean isTruck() {
        return isTruck;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Case-sensitive match on the constant name; an unknown name throws
         * IllegalArgumentException rather than returning null.
         */
        public final VehicleEngineIndex getEnumByName(String value) {
            for (VehicleEngineIndex vehicleEngineIndex : VehicleEngineIndex.values()) {
                if (value.equals(vehicleEngineIndex.name())) {
                    return vehicleEngineIndex;
                }
            }
            throw new IllegalArgumentException("Enum " + value + " not found in VehicleEngineIndex list");
        }

        /**
         * Values are unique, so at most one constant matches; for example, 11 gives
         * PLUG_IN_GASOLINE_HYBRID, and 0 or 13 throws IllegalArgumentException.
         */
        public final VehicleEngineIndex getEnumByValue(int value) {
            for (VehicleEngineIndex vehicleEngineIndex : VehicleEngineIndex.values()) {
                if (value == vehicleEngineIndex.getValue()) {
                    return vehicleEngineIndex;
                }
            }
            throw new IllegalArgumentException("Value " + value + " not found in VehicleEngineIndex list");
        }

        /**
         * Returns the argument itself when a constant has that value, and 0 otherwise; no constant
         * uses 0, so a 0 result marks an unknown value. For example, 7 returns 7 and 42 returns 0.
         */
        public final int getValue(int targetValue){
            for (VehicleEngineIndex engineIndex: VehicleEngineIndex.values()){
                if (engineIndex.getValue() == targetValue){
                    return engineIndex.getValue();
                }
            }
            return 0;
        }

        /**
         * Builds a new list in declaration order: all twelve engines for CAR and only DIESEL for
         * TRUCK. A null type throws NullPointerException at the switch.
         */
        public final List<VehicleEngineIndex> getEnginesIndex(VehicleType vehicleType){
            switch (vehicleType){
                case CAR:
                    return Arrays.stream(VehicleEngineIndex.values()).filter(VehicleEngineIndex::isCar).collect(Collectors.toList());
                case TRUCK:
                    return Arrays.stream(VehicleEngineIndex.values()).filter(VehicleEngineIndex::isTruck).collect(Collectors.toList());
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

}
