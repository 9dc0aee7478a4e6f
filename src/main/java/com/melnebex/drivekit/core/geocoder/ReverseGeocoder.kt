/*
 * Turns coordinates into DKAddress values with the Android Geocoder under a five-second budget per
 * batch. getAddressesKtx pre-fills one null per location and runs locationsGeocodeCoroutine, which
 * calls getAddress for each location. On Android 13 and later, getFromLocation races the callback
 * API against timeoutResumeCoroutine; earlier versions use the blocking API.
 * hasReverseGeocodeNeeded checks whether trip addresses still need this work.
 */
package com.melnebex.drivekit.core.geocoder

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.databaseutils.entity.Trip
import java.io.IOException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

object ReverseGeocoder {

    private const val REVERSE_GEOCODER_TIMEOUT = 5000L
    private const val MAX_RESULTS = 1

    internal suspend fun getAddress(
        geocoder: Geocoder,
        latitude: Double,
        longitude: Double,
        startTime: Long,
        callback: (DKAddress?) -> Unit
    ) = try {
            getFromLocation(
                geocoder,
                latitude,
                longitude,
                startTime,
                FirstAddressCallback(callback)
            )
    }
    catch (e: IOException) {
        DriveKitLog.i(
            "DriveKit Core",
            "Could not get address from location, please ensure you have network before calling checkReverseGeocode() : $e"
        )
        // A failed lookup yields null for this location instead of ending the batch.
        callback(null)
    }


    private suspend fun getFromLocation(
        geocoder: Geocoder,
        latitude: Double,
        longitude: Double,
        startTime: Long,
        callback: (List<Address>) -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Remaining budget. With 3200 ms already spent since startTime, this lookup may wait
            // 1800 ms; at 5000 ms or more it reports no addresses without calling the geocoder.
            val timeout =
                REVERSE_GEOCODER_TIMEOUT - (System.currentTimeMillis() - startTime)
            if (timeout <= 0) {
                callback(listOf())
            }
            else {
                // suspendCoroutine cannot be cancelled, so the outer withTimeout cannot end this
                // wait; the timeout job guarantees that a resume happens.
                suspendCoroutine<Unit> { continuation ->
                    val lock = Any()
                    val timeoutJob = DriveKit.coroutineScope.launch {
                        timeoutResumeCoroutine(this, timeout, lock, callback, continuation)
                    }
                    geocoder.getFromLocation(
                        latitude,
                        longitude,
                        MAX_RESULTS,
                        GeocodeCallback(lock, timeoutJob, callback, continuation)
                    )
                }
            }
        }
        else {
            // Before Android 13 only the blocking lookup exists, so it runs on the IO dispatcher,
            // and a null result becomes an empty list.
            withContext(Dispatchers.IO) {
                @Suppress("DEPRECATION") // Since the new method is not available for less than SDK 33
                val addresses = geocoder.getFromLocation(latitude, longitude, MAX_RESULTS)
                callback(addresses ?: listOf())
            }
        }
    }

    fun getAddresses(
        context: Context,
        locations: List<DKLocation>,
        listener: DKReverseGeocoderListener
    ) =
        DriveKit.coroutineScope.launch {
            reverseGeocodeCoroutine(context, locations, listener)
        }

    suspend fun getAddressesKtx(
        context: Context,
        locations: List<DKLocation>,
        callback: (List<DKAddress?>) -> Unit
    ) {
        // One null slot per location, so a timeout or a missing Geocoder still returns a list
        // matching the input size.
        val dkAddresses = (0 until locations.size).map { null }.toMutableList<DKAddress?>()
        if (!Geocoder.isPresent()) {
            callback.invoke(dkAddresses)
        }
        else {
            try {
                withTimeout(REVERSE_GEOCODER_TIMEOUT) {
                    locationsGeocodeCoroutine(context, locations, dkAddresses, callback)
                }
            }
            catch (e: TimeoutCancellationException) {
                DriveKitLog.i(
                    "DriveKit Core",
                    "Timeout reached for Reverse Geocoder"
                )
                // Reports the same list the collectors were given, so locations without an address
                // stay null.
                callback.invoke(dkAddresses)
            }
        }
    }

    fun hasReverseGeocodeNeeded(trip: Trip): Boolean =
        hasReverseGeocodeNeeded(trip.departureCity, trip.departureAddress, trip.arrivalCity, trip.arrivalAddress)

    /**
     * True when any field is blank or equals DKAddress.unknownValue. Null fields count as
     * resolved, so all-null input gives false, while an arrivalAddress of " " gives true.
     */
    fun hasReverseGeocodeNeeded(
        departureCity: String?, departureAddress: String?,
        arrivalCity: String?, arrivalAddress: String?
    ) =
        ((departureCity?.isBlank() ?: false ) || departureCity == DKAddress.unknownValue)
            || ((departureAddress?.isBlank() ?: false ) || departureAddress == DKAddress.unknownValue)
            || ((arrivalCity?.isBlank() ?: false) || arrivalCity == DKAddress.unknownValue)
            || ((arrivalAddress?.isBlank() ?: false ) || arrivalAddress == DKAddress.unknownValue)

    private fun buildFullAddress(address: Address): String {
        val builder = StringBuilder()

        // maxAddressLineIndex is -1 when there are no lines, which gives an empty string;
        // otherwise every line ends with a newline.
        if (address.maxAddressLineIndex >= 0) {
            for (i in 0..address.maxAddressLineIndex) {
                builder.append(address.getAddressLine(i))
                builder.append("\n")
            }
        }
        return builder.toString()
    }

    @JvmName("computeAddress")
    internal fun computeAddress(address: Address): DKAddress {
        // Takes the first non-null of locality, subLocality, subAdminArea and adminArea; city
        // stays null if all four are missing.
        val city = address.locality ?: address.subLocality ?: address.subAdminArea ?: address.adminArea
        return DKAddress(city, buildFullAddress(address))
    }
}
