/*
 * Holds an optional trip analysis module reference that stays null until setTripAnalysis is
 * called.
 */
package com.melnebex.drivekit.core.module;

public final class DKModuleManager {
    private DKTripAnalysisModule tripAnalysis;

    public final DKTripAnalysisModule getTripAnalysis() {
        return tripAnalysis;
    }

    public final void setTripAnalysis(DKTripAnalysisModule tripAnalysis) {
        this.tripAnalysis = tripAnalysis;
    }
}
