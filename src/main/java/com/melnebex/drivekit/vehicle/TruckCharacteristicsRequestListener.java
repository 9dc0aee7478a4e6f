/*
 * Converts the reply of a truck characteristics request into a TruckCharacteristics and passes it,
 * with a VehiclePickerStatus, to the TruckCharacteristicsListener. On error it logs and still
 * delivers an object built from a no-argument VehicleBaseCharacteristics, paired with
 * FAILED_TO_RETRIEVED_DATA. The listener therefore always receives a characteristics object.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.vehicle.picker.TruckCharacteristics;
import com.melnebex.drivekit.vehicle.picker.TruckVehiclePickerResponse;
import com.melnebex.drivekit.vehicle.picker.VehicleBaseCharacteristics;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;

public final class TruckCharacteristicsRequestListener extends RequestListener {
    public final TruckCharacteristicsListener characteristicsListener;

    public TruckCharacteristicsRequestListener(TruckCharacteristicsListener characteristicsListener) {
        // The type from this token must be TruckVehiclePickerResponse, the class onResponse casts
        // to.
        super(new TruckVehiclePickerResponseType().getType());
        this.characteristicsListener = characteristicsListener;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e(
            "DriveKit Vehicle",
            "Failed to get truck characteristics with status code : " + statusCode + ", errorType : " + errorType
                    + " and message : " + message
        );
        // all characteristics left to their default values
        characteristicsListener.onCharacteristics(
            VehiclePickerStatus.FAILED_TO_RETRIEVED_DATA,
            new TruckCharacteristics(
                new VehicleBaseCharacteristics()
            )
        );
    }

    @Override
    public final void onResponse(Object o) {
        TruckVehiclePickerResponse response = (TruckVehiclePickerResponse) o;
        // Each base field is passed in the argument order of the VehicleBaseCharacteristics
        // constructor, so adding or reordering a field there means updating this call. ptac is the
        // only value placed outside the base characteristics, as the second argument of
        // TruckCharacteristics.
        characteristicsListener.onCharacteristics(
            VehiclePickerStatus.SUCCESS,
            new TruckCharacteristics(
                new VehicleBaseCharacteristics(
                    response.getBrand(),
                    response.getModel(),
                    response.getVersion(),
                    response.getYear(),
                    response.getTypeIndex(),
                    response.getEngineIndex(),
                    response.getPower(),
                    response.getMass(),
                    response.getEngineDisplacement(),
                    response.getGearboxIndex(),
                    response.getConsumption(),
                    response.getAutoGearboxNumber(),
                    response.getDqIndex(),
                    response.getFrontTireSize(),
                    response.getRearTireSize(),
                    response.getLength(),
                    response.getWidth(),
                    response.getHeight(),
                    response.getEngineCylinderNb(),
                    response.getDriveWheels()
                ),
                response.getPtac()
            )
        );
    }
}
