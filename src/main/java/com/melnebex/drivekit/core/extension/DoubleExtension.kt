package com.melnebex.drivekit.core.extension

import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Rounds to the given number of decimals, e.g. 1.23456 with 2 gives 1.23.
 */
fun Double.reduceAccuracy(decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    // Negative decimals round to tens, e.g. 1234.0 with -1 gives 1230.0.
    return (this * factor).roundToLong() / factor
}

fun List<Double>.reduceAccuracy(decimals: Int): List<Double> = map { it.reduceAccuracy(decimals) }
