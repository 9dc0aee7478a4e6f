/*
 * Reports whether the app is exempt from battery optimizations, querying the power service only
 * from Android 12 (S) onward.
 */
@file:JvmName("BatteryOptimization")

package com.melnebex.drivekit.tripanalysis.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.PowerManager
import com.melnebex.drivekit.core.DriveKit

fun isBatteryOptimizationIgnored(): Boolean {
    // Defaults to true, which is kept on pre-S devices and when the query throws
    // ActivityNotFoundException.
    var isIgnored = true
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        try {
            val context = DriveKit.applicationContext
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val packageName = context.packageName
            isIgnored = powerManager.isIgnoringBatteryOptimizations(packageName)
        } catch (ignored: ActivityNotFoundException) {
        }
    }
    return isIgnored
}
