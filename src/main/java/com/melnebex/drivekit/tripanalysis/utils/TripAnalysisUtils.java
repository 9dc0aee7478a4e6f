/*
 * An empty final class with no members or behavior.
 */
package com.melnebex.drivekit.tripanalysis.utils;

public final class TripAnalysisUtils {
}
