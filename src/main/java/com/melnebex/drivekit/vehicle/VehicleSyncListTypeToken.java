/*
 * Captures a wildcard-bounded list of VehicleSyncResponse as the runtime Type used to parse the
 * vehicle list reply.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.manager.VehicleSyncResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class VehicleSyncListTypeToken extends TypeToken<List<? extends VehicleSyncResponse>> {
}
