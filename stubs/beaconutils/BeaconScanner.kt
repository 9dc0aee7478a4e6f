// Stand-in for com.melnebex.beaconutils (not served): see BeaconData.kt.
package com.melnebex.beaconutils

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Scans BLE advertisements while listeners are registered, reads iBeacon frames (Apple company id
 * 0x004C, type 0x02 0x15) and tells each listener about the beacons of its list.
 */
object BeaconScanner {
    private val listeners = mutableListOf<BeaconListener>()
    private var scanning = false

    private val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val data = result.scanRecord?.getManufacturerSpecificData(0x004C) ?: return
            val info = parseIBeacon(data, result.rssi) ?: return
            val targets = synchronized(listeners) { listeners.toList() }
            targets.filter { l -> l.beaconList().any { it.matches(info) } }.forEach { it.beaconFound(info) }
        }
    }

    fun registerListener(listener: BeaconListener, context: Context) {
        synchronized(listeners) { if (listener !in listeners) listeners.add(listener) }
        restartScan(context)
    }

    fun unregisterListener(listener: BeaconListener, context: Context) {
        val empty = synchronized(listeners) { listeners.remove(listener); listeners.isEmpty() }
        if (empty) stopScan(context)
    }

    fun restartScan(context: Context) {
        stopScan(context)
        val lowLatency = synchronized(listeners) { listeners.any { it.scanMode() == BeaconScannerMode.LOW_LATENCY } }
        if (synchronized(listeners) { listeners.isEmpty() } || !isBluetoothScanAuthorized(context)) return
        val scanner = adapter(context)?.takeIf { it.isEnabled }?.bluetoothLeScanner ?: return
        val settings = ScanSettings.Builder()
            .setScanMode(if (lowLatency) ScanSettings.SCAN_MODE_LOW_LATENCY else ScanSettings.SCAN_MODE_LOW_POWER)
            .build()
        try {
            scanner.startScan(null, settings, callback)
            scanning = true
        } catch (e: SecurityException) {
            scanning = false
        }
    }

    fun isBluetoothScanAuthorized(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED

    private fun stopScan(context: Context) {
        if (!scanning) return
        scanning = false
        try {
            adapter(context)?.bluetoothLeScanner?.stopScan(callback)
        } catch (e: SecurityException) {
        }
    }

    private fun adapter(context: Context) =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    private fun BeaconData.matches(info: BeaconInfo) =
        proximityUuid.equals(info.proximityUuid, ignoreCase = true) && major == info.major && minor == info.minor

    internal fun parseIBeacon(data: ByteArray, rssi: Int): BeaconInfo? {
        if (data.size < 23 || data[0] != 0x02.toByte() || data[1] != 0x15.toByte()) return null
        val hex = data.copyOfRange(2, 18).joinToString("") { "%02x".format(it) }
        val uuid = "${hex.substring(0, 8)}-${hex.substring(8, 12)}-${hex.substring(12, 16)}-${hex.substring(16, 20)}-${hex.substring(20)}"
        val major = ((data[18].toInt() and 0xff) shl 8) or (data[19].toInt() and 0xff)
        val minor = ((data[20].toInt() and 0xff) shl 8) or (data[21].toInt() and 0xff)
        return BeaconInfo(uuid, major, minor, rssi)
    }
}

/**
 * Reads a beacon's information frames during a trip; the stand-in reads nothing more than the
 * scanner and only has to be released.
 */
class BeaconInfoReaderScanner {
    fun unregisterListener(context: Context) {}
}
