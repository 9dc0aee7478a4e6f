/*
 * Maps each DiagnosisEventStatus ordinal to a case number: SUCCESS to 1 and INVALID_DATA to 2,
 * while any other constant keeps 0.
 */
package com.melnebex.drivekit.core.diagnosis;

// Ordinal lookup table used by a switch over DiagnosisEventStatus.
public abstract class DiagnosisEventStatusOrdinalMap {
    public static final int[] $SwitchMap$com$melnebex$drivekit$core$diagnosis$DiagnosisEventStatus;

    static {
        int[] mapping = new int[DiagnosisEventStatus.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, leaving that slot at 0 instead
        // of failing class initialization.
        try {
            mapping[DiagnosisEventStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[DiagnosisEventStatus.INVALID_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$melnebex$drivekit$core$diagnosis$DiagnosisEventStatus = mapping;
    }
}
