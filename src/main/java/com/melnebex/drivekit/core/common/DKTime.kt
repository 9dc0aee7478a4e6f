/*
 * Holds a time as hour and minute integers, without range checks.
 */
package com.melnebex.drivekit.core.common

data class DKTime(val hour: Int, val minute: Int)
