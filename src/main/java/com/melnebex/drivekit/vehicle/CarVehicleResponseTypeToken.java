package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.picker.CarVehiclePickerResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries the type that Gson needs to parse the car picker reply.
 */
public final class CarVehicleResponseTypeToken extends TypeToken<CarVehiclePickerResponse> {
}
