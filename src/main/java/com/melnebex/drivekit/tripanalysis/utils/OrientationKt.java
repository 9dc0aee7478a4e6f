/*
 * Orientation helpers that convert a quaternion (w, x, y, z) into three Euler angles in radians,
 * with a fixed branch near gimbal lock. They also score gyroscope motion as the sum of per-axis
 * population standard deviations computed by StatsUtils.
 */
package com.melnebex.drivekit.tripanalysis.utils;

import com.melnebex.drivekit.tripanalysis.entity.SensorEventData;

import kotlin.Triple;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class OrientationKt {

    /**
     * Returns (pitch, roll, yaw) in that order; sinp is half the sine of pitch, so the 0.499
     * threshold means the sine of pitch exceeds 0.998 in magnitude and the branch below takes
     * over.
     */
    public static Triple<Float, Float, Float> quaternionToEulerAngles(float w, float x, float y, float z) {
        float sinp = z * x - w * y;
        float pitch;
        float yaw;
        if (!(sinp < -0.499) && !(sinp > 0.499)) {
            pitch = (float)Math.asin(sinp * 2.0F);
            float roll = (float)Math.atan2((x * y + z * w) * 2.0F, 1.0F - ((float)Math.pow(w, 2) + (float)Math.pow(x, 2)) * 2.0F);
            yaw = (float)Math.atan2((w * x + z * y) * 2.0F, 1.0F - ((float)Math.pow(x, 2) + (float)Math.pow(y, 2)) * 2.0F);
            return new Triple(pitch, roll, yaw);
        } else {
            // Gimbal lock: pitch is ±90° by the sign of sinp and only one remaining angle is meaningful.
            pitch = Math.copySign((float)(Math.PI / 2), sinp);
            // Roll is fixed at 0 and all remaining rotation is folded into yaw, with its sign
            // following sinp.
            yaw = Math.copySign(1.0F, sinp) * -2.0F * (float)Math.atan2(w, z);
            return new Triple(pitch, 0.0F, yaw);
        }
    }

    // Sum of the standard deviations of the three gyroscope axes.
    public static double computeGyroVariability(List<SensorEventData> gyroDataList) {
        Intrinsics.checkNotNullParameter(gyroDataList, "gyroDataList");
        double variability = 0.0;
        // An empty list returns 0.0 without calling standardDeviation.
        if (!gyroDataList.isEmpty()) {
            // Each axis is copied into its own list and measured separately; x values 1 and 3 give
            // 1.0, and if y and z are constant the total stays 1.0.
            ArrayList<Float> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(gyroDataList, 10));
            Iterator<SensorEventData> iterator = gyroDataList.iterator();

            while(iterator.hasNext()) {
                values.add(iterator.next().getX$TripAnalysis_release());
            }
            variability = StatsUtils.standardDeviation(values);

            values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(gyroDataList, 10));
            iterator = gyroDataList.iterator();

            while(iterator.hasNext()) {
                values.add(iterator.next().getY$TripAnalysis_release());
            }
            variability += StatsUtils.standardDeviation(values);

            values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(gyroDataList, 10));
            iterator = gyroDataList.iterator();

            while(iterator.hasNext()) {
                values.add(iterator.next().getZ$TripAnalysis_release());
            }
            variability += StatsUtils.standardDeviation(values);
        }

        return variability;
    }
}
