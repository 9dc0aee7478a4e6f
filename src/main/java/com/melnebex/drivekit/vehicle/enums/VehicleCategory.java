/*
 * Defines vehicle body categories, each with a numeric type index and car, motorbike and truck
 * flags. Car categories use indexes 1 to 9 and truck ones 200 to 205, which fall in the ranges
 * VehicleType.Companion.getVehicleType maps to CAR and TRUCK. The Companion resolves a category
 * from its index and lists the categories for a VehicleType by filtering values() on the matching
 * flag. getLiteConfigDqIndex picks one of two fixed string tables by mode, for car categories
 * only.
 */
package com.melnebex.drivekit.vehicle.enums;

import kotlin.NoWhenBranchMatchedException;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum VehicleCategory {
    /**
     * MICRO and COMPACT share index 1, so getEnumByTypeIndex(1) always returns MICRO, the earlier
     * declaration.
     */
    MICRO(1, true, false, false),
    COMPACT(1, true, false, false),
    SEDAN(2, true, false, false),
    SUV(6, true, false, false),
    MINIVAN(5, true, false, false),
    COMMERCIAL(9, true, false, false),
    LUXURY(3, true, false, false),
    SPORT(7, true, false, false),
    TWO_AXLES_STRAIGHT_TRUCK(200, false, false, true),
    THREE_AXLES_STRAIGHT_TRUCK(201, false, false, true),
    FOUR_AXLES_STRAIGHT_TRUCK(202, false, false, true),
    TWO_AXLES_TRACTOR(203, false, false, true),
    THREE_AXLES_TRACTOR(204, false, false, true),
    FOUR_AXLES_TRACTOR(205, false, false, true);

    public static final Companion Companion = new Companion();

    /** Static form of Companion.getCategories, for Kotlin callers. */
    public static List<VehicleCategory> getCategories(VehicleType vehicleType) {
        return Companion.getCategories(vehicleType);
    }
    /**
     * Each field is set once by the constructor, whose arguments run typeIndex, isCar,
     * isMotorbike, isTruck; the final true in the truck rows is therefore the truck flag.
     */
    private int typeIndex;
    private boolean isCar;
    private boolean isTruck;
    private boolean isMotorbike;

    VehicleCategory(int typeIndex, boolean isCar, boolean isMotorbike, boolean isTruck) {
        this.typeIndex = typeIndex;
        this.isCar = isCar;
        this.isMotorbike = isMotorbike;
        this.isTruck = isTruck;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public boolean isCar() {
        return isCar;
    }

    public boolean isMotorbike() {
        return isMotorbike;
    }

    public boolean isTruck() {
        return isTruck;
    }

    /**
     * Returns null for every non-car category without consulting either table. For a car category,
     * true selects the auto-mode table and false the manual-mode one; for example, SEDAN with
     * false gives its manual-mode string.
     */
    public final String getLiteConfigDqIndex(boolean isAutoModeAvailable) {
        String index = null;
        if (isCar) {
            index = isAutoModeAvailable ?
                    getAutoModeDiagnosisDqIndex()
                    : getManModeDiagnosisDqIndex();
        }
        return index;
    }

    /**
     * Maps each car category to a fixed identifier string. Truck categories break out of the
     * switch and reach the null return, though getLiteConfigDqIndex never calls this method for
     * them.
     */
    private String getManModeDiagnosisDqIndex() {
        switch (this) {
            case MICRO:
                return "ToAy2018FT1P0069N008";
            case COMPACT:
                return "ReCl2018FT1P0090N018";
            case SEDAN:
                return "FoMo2018FT2P0150N007";
            case SUV:
                return "ToRa2018FT1P0151N001";
            case MINIVAN:
                return "CiGr2018FT2P0120N007";
            case COMMERCIAL:
                return "ReMa2018FT2P0125N050";
            case LUXURY:
                return "AuA62018FT2P0190N018";
            case SPORT:
                return "AlA12018FT1P0252N001";
            case TWO_AXLES_STRAIGHT_TRUCK:
            case THREE_AXLES_STRAIGHT_TRUCK:
            case FOUR_AXLES_STRAIGHT_TRUCK:
            case TWO_AXLES_TRACTOR:
            case THREE_AXLES_TRACTOR:
            case FOUR_AXLES_TRACTOR:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return null;
    }


    /**
     * Same layout as the manual-mode table, with a separate string for each car category and null
     * for truck categories.
     */
    private String getAutoModeDiagnosisDqIndex() {
        switch (this) {
            case MICRO:
                return "ReTw2022FT3P0081N001";
            case COMPACT:
                return "Fi502021FT3P0118N013";
            case SEDAN:
                return "KiE-2020FT3P0204N004";
            case SUV:
                return "TeMo2022FT3P0278N001";
            case MINIVAN:
                return "OpZa2022FT3P0136N010";
            case COMMERCIAL:
                return "PeEx2022FT3P0136N011";
            case LUXURY:
                return "TeMo2021FT3P0282N002";
            case SPORT:
                return "PoTa2022FT3P0000N018";
            case TWO_AXLES_STRAIGHT_TRUCK:
            case THREE_AXLES_STRAIGHT_TRUCK:
            case FOUR_AXLES_STRAIGHT_TRUCK:
            case TWO_AXLES_TRACTOR:
            case THREE_AXLES_TRACTOR:
            case FOUR_AXLES_TRACTOR:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return null;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Scans in declaration order and returns the first category with that index, or null for
         * an unused index such as 4, 8 or 100.
         */
        public final VehicleCategory getEnumByTypeIndex(int typeIndex) {
            for (VehicleCategory vehicleCategory : VehicleCategory.values()) {
                if (typeIndex == vehicleCategory.getTypeIndex()) {
                    return vehicleCategory;
                }
            }
            return null;
        }

        /**
         * Returns a new list in declaration order: the eight car categories for CAR and the six
         * truck categories for TRUCK. A null type throws NullPointerException at the switch.
         */
        public final List<VehicleCategory> getCategories(VehicleType vehicleType) {
            switch (vehicleType) {
                case CAR:
                    return Arrays.stream(VehicleCategory.values()).filter(VehicleCategory::isCar).collect(Collectors.toList());
                case TRUCK:
                    return Arrays.stream(VehicleCategory.values()).filter(VehicleCategory::isTruck).collect(Collectors.toList());
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

}
