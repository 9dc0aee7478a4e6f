/*
 * Captures the VehicleOdometerResponse type as a Gson TypeToken, so its getType() can tell a JSON
 * decoder the target class.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.manager.VehicleOdometerResponse;
import com.google.gson.reflect.TypeToken;

public final class OdometerResponseTypeToken extends TypeToken<VehicleOdometerResponse> {
}
