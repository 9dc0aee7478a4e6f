/*
 * Gson type token that keeps the generic List<BluetoothData> type past erasure.
 */
package com.melnebex.drivekit.tripanalysis

import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothData
import com.google.gson.reflect.TypeToken

class BluetoothDataListTypeToken : TypeToken<List<BluetoothData>>()
