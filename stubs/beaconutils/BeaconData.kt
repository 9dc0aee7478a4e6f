// Stand-in for com.melnebex.beaconutils, a beacon library of the SDK's maker that is not served:
// the members the SDK calls, scanning iBeacon frames through Android's BluetoothLeScanner.
package com.melnebex.beaconutils

import java.io.Serializable

/** A beacon to look for: iBeacon proximity UUID, major and minor. */
data class BeaconData(val proximityUuid: String, val major: Int, val minor: Int) : Serializable

/** A beacon seen by the scanner. */
data class BeaconInfo(val proximityUuid: String, val major: Int, val minor: Int, val rssi: Int)

enum class BeaconScannerMode { LOW_LATENCY, LOW_ENERGY }

interface BeaconListener {
    fun beaconFound(beaconInfo: BeaconInfo)
    fun beaconList(): List<BeaconData>
    fun scanMode(): BeaconScannerMode
}
