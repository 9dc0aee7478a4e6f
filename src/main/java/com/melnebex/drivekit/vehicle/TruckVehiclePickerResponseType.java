/*
 * Gson type token naming TruckVehiclePickerResponse as the expected reply of the truck
 * characteristics request.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.picker.TruckVehiclePickerResponse;
import com.google.gson.reflect.TypeToken;

public final class TruckVehiclePickerResponseType extends TypeToken<TruckVehiclePickerResponse> {
}
