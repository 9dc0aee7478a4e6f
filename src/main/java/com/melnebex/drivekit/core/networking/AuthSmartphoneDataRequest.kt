/*
 * Holds phone and app details; each field defaults to a SmartphoneDataUtils lookup made when the
 * object is built.
 */
package com.melnebex.drivekit.core.networking

import com.melnebex.drivekit.core.sensor.SensorsAvailability
import com.melnebex.drivekit.core.utils.SmartphoneDataUtils
import java.io.Serializable

/**
 * Build number and OS version are stored as strings, and a caller may pass any field instead of
 * its lookup.
 */
internal data class AuthSmartphoneDataRequest(
    val phoneModel: String = SmartphoneDataUtils.getDeviceName(),
    val appBuildNumber: String = SmartphoneDataUtils.getAppBuildNumber().toString(),
    val appVersion: String = SmartphoneDataUtils.getAppVersionName(),
    val osVersion: String = SmartphoneDataUtils.getOsVersion().toString(),
    val osType: String = SmartphoneDataUtils.getOsType(),
    val sdkVersion: String = SmartphoneDataUtils.getSdkVersion(),
    val phoneLanguage: String = SmartphoneDataUtils.getPhoneLanguage(),
    val rawPhoneLanguage: String = SmartphoneDataUtils.getRawPhoneLanguage(),
    val sensors: SensorsAvailability = SensorsAvailability()
) : Serializable
