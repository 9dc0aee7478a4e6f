/*
 * Gson type token that keeps the generic List<BeaconData> type past erasure.
 */
package com.melnebex.drivekit.tripanalysis

import com.melnebex.beaconutils.BeaconData
import com.google.gson.reflect.TypeToken

class BeaconDataListTypeToken: TypeToken<List<BeaconData>>()
