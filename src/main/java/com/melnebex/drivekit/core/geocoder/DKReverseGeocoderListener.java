/*
 * Callback interface that receives a list of reverse-geocoded addresses.
 */
package com.melnebex.drivekit.core.geocoder;

import java.util.List;

public interface DKReverseGeocoderListener {
    void onResponse(List<DKAddress> listReverse);
}
