/*
 * Captures VehicleOdometerResponse as the runtime Type used by the odometer sync listener to parse
 * replies.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.manager.VehicleOdometerResponse;
import com.google.gson.reflect.TypeToken;

public final class OdometerSyncTypeToken extends TypeToken<VehicleOdometerResponse> {
}
