/*
 * Gson type token naming VehicleVersionsResponse as the expected reply of the vehicle versions
 * request.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.picker.VehicleVersionsResponse;
import com.google.gson.reflect.TypeToken;

public final class VehicleVersionsResponseType extends TypeToken<VehicleVersionsResponse> {
}
