/*
 * Records the current GPS and Bluetooth activation state as two diagnosis connectivity events,
 * then starts an update check without waiting for it. Each invoke builds a fresh instance and runs
 * invokeSuspend with Unit. The body has no suspension point, so it completes in a single call.
 * Both events read the application context from DriveKit, so DriveKit must be set up before this
 * runs.
 */
package com.melnebex.drivekit.core.diagnosis;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.utils.ConnectivityType;
import com.melnebex.drivekit.core.utils.DiagnosisHelper;


public final class ConnectivityRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public ConnectivityRefreshCoroutine(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ConnectivityRefreshCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new ConnectivityRefreshCoroutine((kotlin.coroutines.Continuation) obj2).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the resumed result carries a failure, so no event is recorded after an
        // error.
        kotlin.ResultKt.throwOnFailure(obj);
        ConnectivityType gpsType = ConnectivityType.GPS;
        DiagnosisHelper helper = DiagnosisHelper.INSTANCE;
        DriveKit kit = DriveKit.INSTANCE;
        // The event is built from the type and the activation flag read at this moment, and GPS is
        // always recorded before Bluetooth.
        SdkDiagnosis.recordEvent(DiagnosisEventStore.createConnectivityEvent(gpsType, helper.isActivated(kit.getApplicationContext(), gpsType)), true);
        ConnectivityType bluetoothType = ConnectivityType.BLUETOOTH;
        SdkDiagnosis.recordEvent(DiagnosisEventStore.createConnectivityEvent(bluetoothType, helper.isActivated(kit.getApplicationContext(), bluetoothType)), true);
        // The update check is launched on the kotlinx.coroutines.Dispatchers.getIO() dispatcher after both connectivity events
        // are recorded; it is not awaited, so this coroutine returns first.
        kotlinx.coroutines.BuildersKt.launch(kit.getCoroutineScope$Core_release(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DiagnosisUpdateCheckCoroutine(null));
        return kotlin.Unit.INSTANCE;
    }
}
