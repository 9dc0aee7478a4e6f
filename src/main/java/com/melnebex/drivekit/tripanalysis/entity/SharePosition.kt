package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * Data class to represent a position during a trip
 *
 * @property distance distance travelled since the start of the trip
 * @property longitude position longitude
 * @property latitude position latitude
 * @property gpsDate position date
 * @property batteryPercent battery level
 * @property beacon trip beacon
 * @property bluetoothDevice trip bluetooth device
 * @property firstPoint first point of trip
 * @property lastPoint last point of trip
 * @property startMode trip start mode as an integer
 * @property duration position time since trip beginning
 * @property tripStatus trip status
 * @property localTripId local trip id
 *
 */
@Keep
data class SharePosition(
    val distance: Int,
    val longitude: Double,
    val latitude: Double,
    val gpsDate: Date,
    val batteryPercent: Int,
    val beacon: Beacon?,
    val bluetoothDevice: BluetoothDeviceData?,
    val firstPoint: Boolean,
    val lastPoint: Boolean,
    val startMode: Int,
    val duration: Int,
    val tripStatus: TripStatus,
    val localTripId: String
) : Serializable
