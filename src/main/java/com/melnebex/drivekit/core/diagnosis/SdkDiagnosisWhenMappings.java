/*
 * Maps each PermissionType ordinal to a case number from 1 to 5, so a switch can use fixed case
 * labels that do not depend on the enum's declaration order. The array is sized from values(), and
 * any constant without an entry maps to 0, which matches no case.
 */
package com.melnebex.drivekit.core.diagnosis;

import com.melnebex.drivekit.core.utils.PermissionType;

// Ordinal lookup table used by the switches over PermissionType in SdkDiagnosis.
public abstract class SdkDiagnosisWhenMappings {
    public static final int[] $SwitchMap$com$melnebex$drivekit$core$utils$PermissionType;

    static {
        int[] mapping = new int[PermissionType.values().length];
        mapping[PermissionType.ACTIVITY.ordinal()] = 1;
        mapping[PermissionType.AUTO_RESET.ordinal()] = 2;
        mapping[PermissionType.LOCATION.ordinal()] = 3;
        mapping[PermissionType.NEARBY.ordinal()] = 4;
        mapping[PermissionType.NOTIFICATION.ordinal()] = 5;
        $SwitchMap$com$melnebex$drivekit$core$utils$PermissionType = mapping;
    }
}
