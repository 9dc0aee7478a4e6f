/*
 * Captures VehicleOdometerResponse as a runtime Type for Gson parsing of odometer replies.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.manager.VehicleOdometerResponse;
import com.google.gson.reflect.TypeToken;

public final class OdometerAddHistoryTypeToken extends TypeToken<VehicleOdometerResponse> {
}
