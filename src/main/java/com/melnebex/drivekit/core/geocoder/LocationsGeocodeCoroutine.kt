/*
 * Reverse-geocodes locations one after another with one Geocoder in the default locale. Each
 * ReverseGeocoder.getAddress call gets an AddressCollector sharing one call counter, the result
 * list, the location list and the final callback.
 */
package com.melnebex.drivekit.core.geocoder

import android.content.Context
import android.location.Geocoder
import java.util.Locale
import kotlin.jvm.internal.Ref

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun locationsGeocodeCoroutine(
    context: Context,
    locations: List<DKLocation>,
    dkAddresses: MutableList<DKAddress?>,
    callback: (List<DKAddress?>) -> Unit
) {
    val geocoder = Geocoder(context, Locale.getDefault())
    val callCount = Ref.IntRef()
    // One start time for the whole batch, so each later lookup only gets what is left of the
    // shared time budget.
    val startTime = System.currentTimeMillis()
    locations.forEachIndexed { index, location ->
        ReverseGeocoder.getAddress(
            geocoder,
            location.latitude,
            location.longitude,
            startTime,
            AddressCollector(
                callCount,
                dkAddresses,
                IndexedValue(index, location),
                locations,
                callback
            )
        )
    }
}
