/*
 * Reads the phone's Bluetooth state for trip analysis. It lists bonded devices as BluetoothData,
 * or resolves the configured devices by MAC address and hands them to BluetoothProfileConnector.
 * Both paths first check scan authorization and return an empty list or report an event when it is
 * missing.
 */
package com.melnebex.drivekit.tripanalysis.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.utils.BluetoothUtils
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig
import com.melnebex.drivekit.tripanalysis.service.phonecall.BluetoothProfileConnector

internal object BluetoothDeviceScanner {

    @JvmStatic
    fun toBluetoothData(bluetoothDevice: BluetoothDevice): BluetoothData {
        // Copies the address and name exactly as the system device reports them.
        return BluetoothData(bluetoothDevice.address, bluetoothDevice.name)
    }

    /**
     * Returns an empty list when scanning is not authorized, the adapter is null, or no device is
     * bonded. Only the last case is logged.
     */
    fun getPairedDevices(): List<BluetoothData> {
        return if (isScanAuthorized()) {
            val bluetoothManager = DriveKit.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter

            bluetoothAdapter?.let {
                if (!it.bondedDevices.isNullOrEmpty()) {
                    it.bondedDevices.map { bluetoothDevice ->
                        toBluetoothData(bluetoothDevice)
                    }
                } else {
                    DriveKitLog.i("DriveKit Trip Analysis", "No devices paired to the smartphone yet")
                    listOf()
                }
            } ?: listOf()
        } else listOf()
    }

    /**
     * Every branch reports through result. An absent or disabled adapter gives
     * BluetoothConnectionLost, and a missing authorization gives BluetoothScanStarted. Otherwise
     * the connector receives result wrapped in BluetoothCallbackAdapter.
     */
    fun checkDevicesAvailability(result: (BluetoothEvent) -> Unit) {
        if (isScanAuthorized()) {
            val bluetoothManager = DriveKit.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                val bluetoothDeviceList = TripAnalysisConfig.INSTANCE.allBluetoothDevices
                val realDeviceList: MutableList<BluetoothDevice> = mutableListOf()
                // Entries whose lookup returns null are skipped, so the connector may receive
                // fewer devices than configured, or none at all.
                for (bluetoothDevice in bluetoothDeviceList) {
                    bluetoothManager.adapter.getRemoteDevice(bluetoothDevice.macAddress)
                        ?.let { device ->
                            realDeviceList.add(device)
                        }
                }
                BluetoothProfileConnector(realDeviceList, BluetoothCallbackAdapter(result)).connectToDevices()
            } else {
                result(BluetoothConnectionLost.INSTANCE)
            }
        } else {
            result(BluetoothScanStarted.INSTANCE)
        }
    }

    @JvmStatic
    fun isScanAuthorized(): Boolean {
        return BluetoothUtils.isBluetoothScanAuthorized()
    }
}
