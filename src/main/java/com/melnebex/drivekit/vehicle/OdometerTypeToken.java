/*
 * Captures VehicleOdometerResponse as a runtime Type through Gson's TypeToken subclass pattern.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.manager.VehicleOdometerResponse;
import com.google.gson.reflect.TypeToken;

public final class OdometerTypeToken extends TypeToken<VehicleOdometerResponse> {
}
