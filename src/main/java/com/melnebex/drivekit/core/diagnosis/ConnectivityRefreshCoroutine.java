package com.melnebex.drivekit.core.diagnosis;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.utils.ConnectivityType;
import com.melnebex.drivekit.core.utils.DiagnosisHelper;

import jk.x0_2;

public final class ConnectivityRefreshCoroutine extends pj.l_2 implements xj.p_2 {

    public ConnectivityRefreshCoroutine(nj.d_2 dVar) {
        super(2, dVar);
    }

    @Override
    public final nj.d_2 create(Object obj, nj.d_2 dVar) {
        return new ConnectivityRefreshCoroutine(dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new ConnectivityRefreshCoroutine((nj.d_2) obj2).invokeSuspend(ij.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oj.b_2.c();
        ij.n_2.b(obj);
        SdkDiagnosis diagnosis = SdkDiagnosis.INSTANCE;
        ConnectivityType gpsType = ConnectivityType.GPS;
        DiagnosisHelper helper = DiagnosisHelper.INSTANCE;
        DriveKit kit = DriveKit.INSTANCE;
        // The second argument is true for both the GPS and the Bluetooth events recorded here.
        SdkDiagnosis.recordEvent(DiagnosisEventStore.createConnectivityEvent(gpsType, helper.isActivated(kit.getApplicationContext(), gpsType)), true);
        ConnectivityType bluetoothType = ConnectivityType.BLUETOOTH;
        // Each sensor's state is read from the application context at the time of the call, not
        // cached.
        SdkDiagnosis.recordEvent(DiagnosisEventStore.createConnectivityEvent(bluetoothType, helper.isActivated(kit.getApplicationContext(), bluetoothType)), true);
        // The update check is launched on the x0_2.b() dispatcher after both connectivity events
        // are recorded; it is not awaited, so this coroutine returns first.
        jk.g_2.d(kit.getCoroutineScope$Core_release(), x0_2.b(), null, new DiagnosisUpdateCheckCoroutine(null), 2, null);
        return ij.t_2.a;
    }
}
