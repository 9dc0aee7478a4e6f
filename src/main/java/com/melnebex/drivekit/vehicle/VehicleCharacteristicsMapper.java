/*
 * Builds a new Vehicle entity from picker characteristics by copying each characteristic field one
 * to one through its setter. No conversion or validation happens, so values pass through exactly
 * as given. The class is abstract and has only a static method, so it is used without creating
 * instances.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.picker.VehicleBaseCharacteristics;

public abstract class VehicleCharacteristicsMapper {
    /**
     * The characteristics argument is only read, never modified. A null argument throws
     * NullPointerException at the first getter call, before any Vehicle field is set.
     */
    public static final Vehicle toVehicle(VehicleBaseCharacteristics characteristics) {
        // Only the characteristic fields are set here; the id keeps the constructor's default.
        Vehicle vehicle = new Vehicle();
        vehicle.setBrand(characteristics.getBrand());
        vehicle.setModel(characteristics.getModel());
        vehicle.setVersion(characteristics.getVersion());
        vehicle.setYear(characteristics.getYear());
        vehicle.setTypeIndex(characteristics.getTypeIndex());
        vehicle.setEngineIndex(characteristics.getEngineIndex());
        vehicle.setPower(characteristics.getPower());
        vehicle.setMass(characteristics.getMass());
        vehicle.setEngineDisplacement(characteristics.getEngineDisplacement());
        vehicle.setGearboxIndex(characteristics.getGearboxIndex());
        vehicle.setConsumption(characteristics.getConsumption());
        vehicle.setAutoGearboxNumber(characteristics.getAutoGearboxNumber());
        vehicle.setDqIndex(characteristics.getDqIndex());
        vehicle.setFrontTireSize(characteristics.getFrontTireSize());
        vehicle.setRearTireSize(characteristics.getRearTireSize());
        vehicle.setLength(characteristics.getLength());
        vehicle.setWidth(characteristics.getWidth());
        vehicle.setHeight(characteristics.getHeight());
        vehicle.setEngineCylinderNb(characteristics.getEngineCylinderNb());
        vehicle.setDriveWheels(characteristics.getDriveWheels());
        return vehicle;
    }
}
