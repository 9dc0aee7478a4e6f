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
    val phoneModel: String = SmartphoneDataUtils.getDeviceName(),
    val appBuildNumber: String = SmartphoneDataUtils.getAppBuildNumber().toString(),
    val appVersion: String = SmartphoneDataUtils.getAppVersionName(),
    val osVersion: String = SmartphoneDataUtils.getOsVersion().toString(),
    val osType: String = SmartphoneDataUtils.getOsType(),
    val sdkVersion: String = SmartphoneDataUtils.getSdkVersion(),
    val beacon: Beacon? = null,
    val bluetoothDeviceData: BluetoothDeviceData? = null,
    val connectedCarData: ConnectedCarData? = null,
    val localTripId : String) : Serializable
