/*
 * Runs getAddressesKtx, passing the listener through ReverseGeocoderListenerAdapter as the result
 * callback.
 */
package com.melnebex.drivekit.core.geocoder

import android.content.Context

internal suspend fun reverseGeocodeCoroutine(
    context: Context,
    locations: List<DKLocation>,
    listener: DKReverseGeocoderListener
) = ReverseGeocoder.getAddressesKtx(
    context,
    locations,
    ReverseGeocoderListenerAdapter(listener)
)
