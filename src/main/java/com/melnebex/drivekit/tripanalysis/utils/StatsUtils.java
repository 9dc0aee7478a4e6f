/*
 * Population standard deviation of float lists, and angles converted to rounded tenths of a degree
 * in a short.
 */
package com.melnebex.drivekit.tripanalysis.utils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class StatsUtils {

    public static double standardDeviation(ArrayList<Float> listV) {
        double deviation = 0.0;
        if (!listV.isEmpty()) {
            double mean = CollectionsKt.averageOfFloat(listV);
            for (Number value : listV) {
                deviation += Math.pow(value.floatValue() - mean, 2.0);
            }
            // Dividing by size gives the population deviation: 1 and 3 have mean 2 and deviation
            // 1.0.
            deviation = Math.sqrt(deviation / listV.size());
        }
        return deviation;
    }

    public static short toShortTenthDegrees(float angle) {
        if (Float.isNaN(angle)) {
            return 0;
        } else {
           // NaN gives 0; 0.5 rad is 28.65 degrees and becomes 286.
           return (short) kotlin.math.MathKt.roundToInt(Math.toDegrees(angle * 10.0));

        }
    }
}
