package com.melnebex.drivekit.core.diagnosis;

import com.melnebex.drivekit.core.utils.PermissionType;

// Ordinal lookup table used by the switches over PermissionType in SdkDiagnosis.
public abstract class SdkDiagnosisWhenMappings {
    public static final int[] $SwitchMap$com$melnebex$drivekit$core$utils$PermissionType;

    static {
        int[] iArr = new int[PermissionType.values().length];
        iArr[PermissionType.ACTIVITY.ordinal()] = 1;
        iArr[PermissionType.AUTO_RESET.ordinal()] = 2;
        iArr[PermissionType.LOCATION.ordinal()] = 3;
        iArr[PermissionType.NEARBY.ordinal()] = 4;
        iArr[PermissionType.NOTIFICATION.ordinal()] = 5;
        $SwitchMap$com$melnebex$drivekit$core$utils$PermissionType = iArr;
    }
}
