package com.melnebex.drivekit.core.diagnosis;

import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Ends a diagnosis send: events the server took (or refused as invalid) leave the pending list,
 * and the sending flag is cleared in every case.
 */
public final class DiagnosisCallback extends Lambda<Unit> implements Function1<DiagnosisEventStatus, Unit> {
    public final Ref.ObjectRef<List> $sentEvents;
    public final SdkDiagnosis this$0;

    public DiagnosisCallback(Ref.ObjectRef<List> sentEvents, SdkDiagnosis sdkDiagnosis) {
        super(1);
        this.$sentEvents = sentEvents;
        this.this$0 = sdkDiagnosis;
    }

    @Override
    public final Unit invoke(DiagnosisEventStatus status) {
        // Cases follow the DiagnosisEventStatusOrdinalMap table. A status with no entry maps to 0
        // and takes the default branch, leaving events pending.
        switch (DiagnosisEventStatusOrdinalMap.$SwitchMap$com$melnebex$drivekit$core$diagnosis$DiagnosisEventStatus[status.ordinal()]) {
            case 1:
                DriveKitSharedPreferencesUtils.INSTANCE.setLong("drivekit-diagnosis-last-update", System.currentTimeMillis());
                // falls through: sent events leave the list in both cases
            case 2:
                // The lock is held across both remove and save, so the stored list matches the
                // list in memory.
                synchronized (SdkDiagnosis.eventsLock) {
                    SdkDiagnosis.events.removeAll($sentEvents.element);
                    DiagnosisEventStore.saveDetectedEvents(SdkDiagnosis.events);
                }
                break;
            default:
                break;
        }
        // Outside the switch, so the next send is allowed whatever the status.
        SdkDiagnosis.resetSending();
        return Unit.INSTANCE;
    }
}
