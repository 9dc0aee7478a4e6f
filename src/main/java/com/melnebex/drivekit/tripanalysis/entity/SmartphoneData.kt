package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import com.melnebex.drivekit.core.utils.SmartphoneDataUtils
import java.io.Serializable
import java.util.Date

/**
 * smartphone data
 *
 * [gpsDate] gps date
 * [phoneDate] smartphone (system) date
 * [phoneModel], [appBuildNumber], [appVersion], [osVersion], [osType] default to the values read from the device
 * [sdkVersion] set to the current sdk version
 */
@Keep
data class SmartphoneData(
    val gpsDate: Date,
    val phoneDate: Date,
    val startMode: Int,
    val batteryPercent: Int,
    val tripCut: Boolean,
    val bluetoothEnabled: Boolean,
    val phoneModel: String = SmartphoneDataUtils.deviceName,
    val appBuildNumber: String = SmartphoneDataUtils.appBuildNumber.toString(),
    val appVersion: String = SmartphoneDataUtils.appVersionName,
    val osVersion: String = SmartphoneDataUtils.osVersion.toString(),
    val osType: String = SmartphoneDataUtils.osType,
    val sdkVersion: String = SmartphoneDataUtils.sdkVersion,
    val beacon: Beacon? = null,
    val bluetoothDeviceData: BluetoothDeviceData? = null,
    val connectedCarData: ConnectedCarData? = null,
    val localTripId : String) : Serializable
