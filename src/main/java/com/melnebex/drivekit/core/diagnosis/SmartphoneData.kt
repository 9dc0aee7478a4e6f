/*
 * Captures device, app, OS and SDK details as strings. Each property defaults to a
 * SmartphoneDataUtils call that runs whenever an instance is built without that argument, and the
 * build number and OS version are converted with toString.
 */
package com.melnebex.drivekit.core.diagnosis

import com.melnebex.drivekit.core.utils.SmartphoneDataUtils

internal data class SmartphoneData(
        val phoneModel: String = SmartphoneDataUtils.getDeviceName(),
        val appBuildNumber: String = SmartphoneDataUtils.getAppBuildNumber().toString(),
        val appVersion: String = SmartphoneDataUtils.getAppVersionName(),
        val osVersion: String = SmartphoneDataUtils.getOsVersion().toString(),
        val osType: String = SmartphoneDataUtils.getOsType(),
        val sdkVersion: String = SmartphoneDataUtils.getSdkVersion()
)
