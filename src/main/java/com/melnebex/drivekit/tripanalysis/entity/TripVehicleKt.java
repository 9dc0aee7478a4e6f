/*
 * Converts a stored Vehicle into the TripVehicle used by trip analysis, copying its
 * characteristics one field at a time.
 */
package com.melnebex.drivekit.tripanalysis.entity;

import com.melnebex.drivekit.databaseutils.entity.Vehicle;

import kotlin.jvm.internal.Intrinsics;

public final class TripVehicleKt {

    public static final TripVehicle toTripVehicle(Vehicle vehicle) {
        // A null vehicle throws here, before any getter is read.
        Intrinsics.checkNotNullParameter(vehicle, "<this>");
        // Arguments are positional and must follow TripVehicle's constructor order. The ninth
        // argument is fixed at 1 and the eleventh at null, rather than read from the vehicle.
        return new TripVehicle(vehicle.getTypeIndex(),
                vehicle.getEngineIndex(),
                vehicle.getPower(),
                vehicle.getMass(),
                vehicle.getGearboxIndex(),
                vehicle.getConsumption(),
                vehicle.getAutoGearboxNumber(),
                vehicle.getEngineDisplacement(),
                1,
                vehicle.getDqIndex(),
                null,
                vehicle.getFrontTireSize(),
                vehicle.getRearTireSize(),
                vehicle.getLength(),
                vehicle.getWidth(),
                vehicle.getHeight(),
                vehicle.getEngineCylinderNb(),
                vehicle.getDriveWheels());
    }
}
