/*
 * Pairs a beacon's battery level with its major, minor, proximity UUID and unique id for
 * reporting.
 */
package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

internal data class UpdateBeaconBatteryLevelRequest(
    val batteryLevel: Int, val major: Int, val minor: Int,
    val proximityUuid: String, val uniqueId: String
):Serializable
