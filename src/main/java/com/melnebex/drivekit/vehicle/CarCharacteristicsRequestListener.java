/*
 * Turns the reply to a car-characteristics request into a CarCharacteristics for a
 * CarCharacteristicsListener. A success is decoded as CarVehiclePickerResponse, and its fields are
 * copied into a VehicleBaseCharacteristics and wrapped with status SUCCESS. A failure is logged
 * and reported with FAILED_TO_RETRIEVED_DATA and default characteristics. Either way the listener
 * gets exactly one call.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.vehicle.picker.CarCharacteristics;
import com.melnebex.drivekit.vehicle.picker.CarVehiclePickerResponse;
import com.melnebex.drivekit.vehicle.picker.VehicleBaseCharacteristics;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;

public final class CarCharacteristicsRequestListener extends RequestListener {

    public final CarCharacteristicsListener listener;

    public CarCharacteristicsRequestListener(CarCharacteristicsListener listener) {
        // The type from CarVehicleResponseTypeToken tells RequestListener what to decode the body
        // into, which is what lets onResponse cast its argument to CarVehiclePickerResponse.
        super(new CarVehicleResponseTypeToken().getType());
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e("DriveKit Vehicle",
                "Failed to get car characteristics with status code : " + statusCode + ", errorType : " + errorType
                + " and message : " + message);
        // On failure the listener still gets a CarCharacteristics object, wrapping a
        // default-constructed VehicleBaseCharacteristics; only the FAILED_TO_RETRIEVED_DATA status
        // shows that it holds no real data.
        listener.onCharacteristics(
            VehiclePickerStatus.FAILED_TO_RETRIEVED_DATA,
            new CarCharacteristics(new VehicleBaseCharacteristics())
        );
    }

    @Override
    public final void onResponse(Object o) {
        CarVehiclePickerResponse response = (CarVehiclePickerResponse) o;
        // The twenty values are matched to the VehicleBaseCharacteristics constructor by position
        // alone, so this order must follow that constructor; two neighbours of the same type, such
        // as length and width, could be swapped and still compile.
        VehicleBaseCharacteristics vehicleBaseCharacteristics = new VehicleBaseCharacteristics(
            response.getBrand(),
            response.getModel(),
            response.getVersion(),
            response.getYear(),
            response.getCarTypeIndex(),
            response.getCarEngineIndex(),
            response.getCarPower(),
            response.getCarMass(),
            response.getEngineDisplacement(),
            response.getCarGearboxIndex(),
            response.getCarConsumption(),
            response.getCarAutoGearboxNumber(),
            response.getDqIndex(),
            response.getFrontTireSize(),
            response.getRearTireSize(),
            response.getLength(),
            response.getWidth(),
            response.getHeight(),
            response.getEngineCylinderNb(),
            response.getDriveWheels()
        );
        listener.onCharacteristics(
            VehiclePickerStatus.SUCCESS,
            new CarCharacteristics(vehicleBaseCharacteristics)
        );
    }
}
