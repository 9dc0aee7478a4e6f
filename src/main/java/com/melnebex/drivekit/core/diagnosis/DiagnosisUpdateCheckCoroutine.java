package com.melnebex.drivekit.core.diagnosis;

import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;

public final class DiagnosisUpdateCheckCoroutine extends pj.l_2 implements xj.p_2 {
    public DiagnosisUpdateCheckCoroutine(nj.d_2 dVar) {
        super(2, dVar);
    }

    @Override
    public final nj.d_2 create(Object obj, nj.d_2 dVar) {
        return new DiagnosisUpdateCheckCoroutine(dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new DiagnosisUpdateCheckCoroutine((nj.d_2) obj2).invokeSuspend(ij.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oj.b_2.c();
        ij.n_2.b(obj);
        final DriveKitSharedPreferencesUtils utils = DriveKitSharedPreferencesUtils.INSTANCE;
        // The last-update timestamp decides between the daily rule and the first-run rule.
        if (utils.contains("drivekit-diagnosis-last-update")) {
            long lastUpdate = utils.getLong("drivekit-diagnosis-last-update");
            // More than one day since the last update
            if (System.currentTimeMillis() - lastUpdate > 86400000L) {
                SdkDiagnosis.INSTANCE.onLogFileRequested();
            }
        } else {
            // Before any update, the wait is a random 30 min to 6 h measured from the first init
            // date, which spreads first uploads across devices.
            long firstInitDate = utils.getLong("drivekit-first-init-date");
            // The random delay is drawn once and reused from the lazy value, so every check
            // compares against the same threshold.
            if (System.currentTimeMillis() - firstInitDate > ((Number) SdkDiagnosis.randomFirstUpdateDelay.getValue()).intValue()) {
                SdkDiagnosis.INSTANCE.onLogFileRequested();
            }
        }
        return ij.t_2.a;
    }
}
