/*
 * Catalogues vehicle brands, each with a display value and flags saying whether it applies to
 * cars, motorbikes or trucks. The Companion holds the lookups: by constant name, by display value,
 * and by VehicleType, where the type picks which flag filters values() into a list. The static
 * getBrands forwards to the Companion, so callers need no Companion reference. Car and truck
 * makers are separate constants, and truck ones carry only the truck flag, so a brand list for one
 * type never holds the other type's entries.
 */
package com.melnebex.drivekit.vehicle.enums;

import kotlin.NoWhenBranchMatchedException;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@SuppressWarnings("SpellCheckingInspection")
public enum VehicleBrand {
    /**
     * Arguments follow the constructor order value, isCar, isMotorbike, isTruck, so the third
     * argument is the motorbike flag; no entry sets it.
     */
    ABARTH("Abarth", true, false, false),
    ALFA_ROMEO("Alfa Romeo", true, false, false),
    ALPINA("Alpina", true, false, false),
    ALPINE("Alpine", true, false, false),
    ASTON_MARTIN("Aston Martin", true, false, false),
    AUDI("Audi", true, false, false),
    BENTLEY("Bentley", true, false, false),
    BMW("Bmw", true, false, false),
    BOLLORE("Bollore", true, false, false),
    BUGATTI("Bugatti", true, false, false),
    CADILLAC("Cadillac", true, false, false),
    CATERHAM("Caterham", true, false, false),
    CHEVROLET("Chevrolet", true, false, false),
    CHRYSLER("Chrysler", true, false, false),
    CITROEN("Citroen", true, false, false),
    CUPRA("Cupra", true, false, false),
    DACIA("Dacia", true, false, false),
    DAEWOO("Daewoo", true, false, false),
    /**
     * Truck entries pass false, false, true, which sets only isTruck; these are the constants that
     * getBrands returns for TRUCK.
     */
    DAF_TRUCK("DAF", false, false,true),
    DAIHATSU("Daihatsu", true, false, false),
    DE_TOMASO("De Tomaso", true, false, false),
    DODGE("Dodge", true, false, false),
    DONKERVOORT("Donkervoort", true, false, false),
    DS("Ds", true, false, false),
    FAM_AUTOMOBILES("Fam Automobiles", true, false, false),
    FERRARI("Ferrari", true, false, false),
    FIAT("Fiat", true, false, false),
    FISKER("Fisker", true, false, false),
    FORD("Ford", true, false, false),
    GINETTA("Ginetta", true, false, false),
    HOMMELL("Hommell", true, false, false),
    HONDA("Honda", true, false, false),
    HUMMER("Hummer", true, false, false),
    HYUNDAI("Hyundai", true, false, false),
    INFINITI("Infiniti", true, false, false),
    ISUZU("Isuzu", true, false, false),
    IVECO("Iveco", true, false, false),
    IVECO_TRUCK("IVECO", false, false,true),
    JAGUAR("Jaguar", true, false, false),
    JEEP("Jeep", true, false, false),
    KIA("Kia", true, false, false),
    KTM("Ktm", true, false, false),
    LADA("Lada", true, false, false),
    LAMBORGHINI("Lamborghini", true, false, false),
    LANCIA("Lancia", true, false, false),
    LAND_ROVER("Land Rover", true, false, false),
    LDV("Ldv", true, false, false),
    LEXUS("Lexus", true, false, false),
    LOTUS("Lotus", true, false, false),
    MAHINDRA("Mahindra", true, false, false),
    MAN("Man", true, false, false),
    MAN_TRUCK("MAN", false, false,true),
    MASERATI("Maserati", true, false, false),
    MATRA("Matra", true, false, false),
    MAYBACH("Maybach", true, false, false),
    MAZDA("Mazda", true, false, false),
    MCLAREN("Mclaren", true, false, false),
    MEGA("Mega", true, false, false),
    MERCEDES("Mercedes", true, false, false),
    MERCEDES_AMG("Mercedes-amg", true, false, false),
    MERCEDES_TRUCK("MERCEDES-BENZ", false, false,true),
    MG("Mg", true, false, false),
    MIA_ELECTRIC("Mia Electric", true, false, false),
    MINI("Mini", true, false, false),
    MITSUBISHI("Mitsubishi", true, false, false),
    MORGAN("Morgan", true, false, false),
    NISSAN("Nissan", true, false, false),
    OPEL("Opel", true, false, false),
    PEUGEOT("Peugeot", true, false, false),
    PGO("Pgo", true, false, false),
    POLESTAR("Polestar", true, false, false),
    PORSCHE("Porsche", true, false, false),
    RENAULT("Renault", true, false, false),
    RENAULT_TRUCK("RENAULT TRUCKS", false, false,true),
    ROLLS_ROYCE("Rolls Royce", true, false, false),
    ROVER("Rover", true, false, false),
    SAAB("Saab", true, false, false),
    SANTANA("Santana", true, false, false),
    SCANIA_TRUCK("SCANIA", false, false,true),
    SEAT("Seat", true, false, false),
    SECMA("Secma", true, false, false),
    SERES("Seres", true, false, false),
    SKODA("Skoda", true, false, false),
    SMART("Smart", true, false, false),
    SSANGYONG("Ssangyong", true, false, false),
    SUBARU("Subaru", true, false, false),
    SUZUKI("Suzuki", true, false, false),
    TESLA("Tesla", true, false, false),
    TOYOTA("Toyota", true, false, false),
    TVR("Tvr", true, false, false),
    VENTURI("Venturi", true, false, false),
    VINFAST("Vinfast", true, false, false),
    VOLKSWAGEN("Volkswagen", true, false, false),
    VOLVO("Volvo", true, false, false),
    VOLVO_TRUCK("VOLVO", false, false,true),
    WESTFIELD("Westfield", true, false, false),
    WIESMANN("Wiesmann", true, false, false);

    /**
     * Sole instance of the Companion, whose constructor is private; every lookup below is called
     * through it.
     */
    public static final Companion Companion = new Companion();

    /** Static form of Companion.getBrands, for Kotlin callers. */
    public static List<VehicleBrand> getBrands(VehicleType vehicleType) {
        return Companion.getBrands(vehicleType);
    }
    /**
     * Field order differs from the constructor parameter order, but the constructor assigns each
     * field by name; reordering the constructor parameters, not these declarations, would change
     * what each entry means.
     */
    private final String value;
    private final boolean isCar;
    private final boolean isTruck;
    private final boolean isMotorbike;

    VehicleBrand(String value, boolean isCar, boolean isMotorbike, boolean isTruck) {
        this.value = value;
        this.isCar = isCar;
        this.isMotorbike = isMotorbike;
        this.isTruck = isTruck;
    }

    public String getValue() {
        return value;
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

    public static final class Companion {
        private Companion() {}

        /**
         * Matches the exact, case-sensitive constant name, such as a name ending in _TRUCK, not
         * the display value. An unknown name throws IllegalArgumentException, and a null name
         * throws NullPointerException from equals.
         */
        public final VehicleBrand getEnumByName(String value) {
            for (VehicleBrand vehicleBrand : VehicleBrand.values()) {
                if (value.equals(vehicleBrand.name())) {
                    return vehicleBrand;
                }
            }
            throw new IllegalArgumentException("Value " + value + " not found in VehicleBrand list");
        }

        /**
         * Scans display values in declaration order and, on an exact case-sensitive match, returns
         * that constant's value, which equals the argument; otherwise it returns an empty string.
         * This makes the call a membership check: a known value comes back unchanged, while a
         * variant that differs only in letter case yields the empty string. A null argument also
         * yields the empty string, because each display value is compared with equals(null).
         */
        public final String getValue(String targetValue){
            for(VehicleBrand vehicleBrand: VehicleBrand.values()){
                if(vehicleBrand.getValue().equals(targetValue)){
                    return vehicleBrand.getValue();
                }
            }
            return "";
        }

        /**
         * Builds a fresh list in declaration order of the constants whose flag matches the type:
         * the car list holds every entry without _TRUCK, and the truck list holds only the _TRUCK
         * ones.
         */
        public final List<VehicleBrand> getBrands(VehicleType vehicleType) {
            switch (vehicleType) {
                case CAR:
                    return Arrays.stream(VehicleBrand.values()).filter(VehicleBrand::isCar).collect(Collectors.toList());
                case TRUCK:
                    return Arrays.stream(VehicleBrand.values()).filter(VehicleBrand::isTruck).collect(Collectors.toList());
                // VehicleType holds only CAR and TRUCK, so no constant reaches this branch; a null
                // type fails earlier, with NullPointerException at the switch.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

}
