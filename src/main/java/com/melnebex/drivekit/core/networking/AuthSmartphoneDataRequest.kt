package com.melnebex.drivekit.core.networking

import com.melnebex.drivekit.core.sensor.SensorsAvailability
import com.melnebex.drivekit.core.utils.SmartphoneDataUtils
import java.io.Serializable

/**
 * Each default is read from SmartphoneDataUtils when an instance is built, so a request made with
 * no arguments reports the device state at that moment.
 */
internal data class AuthSmartphoneDataRequest(
    val phoneModel: String = SmartphoneDataUtils.deviceName,
    val appBuildNumber: String = SmartphoneDataUtils.appBuildNumber.toString(),
    val appVersion: String = SmartphoneDataUtils.appVersionName,
    val osVersion: String = SmartphoneDataUtils.osVersion.toString(),
    val osType: String = SmartphoneDataUtils.osType,
    val sdkVersion: String = SmartphoneDataUtils.sdkVersion,
    val phoneLanguage: String = SmartphoneDataUtils.phoneLanguage,
    val rawPhoneLanguage: String = SmartphoneDataUtils.rawPhoneLanguage,
    val sensors: SensorsAvailability = SensorsAvailability()
) : Serializable
