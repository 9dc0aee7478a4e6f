/*
 * Handles each value that androidx CarConnection reports for the car connection type. A native
 * connection (Android Automotive OS) or a projection connection (Android Auto) is logged and
 * offered as a potential connected-car trip start. When auto start is on and battery optimization
 * is ignored, a trip is also started. The car type is then stored in
 * CarConnectionObserver.connectedCarData. A not-connected value only logs, and only when car data
 * is stored.
 */
package com.melnebex.drivekit.tripanalysis.service.autostart;

import androidx.car.app.connection.CarConnection;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.entity.ConnectedCarData;
import com.melnebex.drivekit.tripanalysis.entity.ConnectedCarType;
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode;
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder;
import com.melnebex.drivekit.tripanalysis.utils.BatteryOptimization;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda with arity 1 so it can be passed as a Function1. CarConnectionObserver
 * registers the shared INSTANCE.
 */
public final class CarConnectionHandler extends Lambda implements Function1 {
    public static final CarConnectionHandler INSTANCE = new CarConnectionHandler();

    public CarConnectionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A null value matches none of the branches below and falls through to the unknown-type
        // log.
        Integer connectionCarType = (Integer) o;
        if (connectionCarType != null && connectionCarType.intValue() == CarConnection.CONNECTION_TYPE_NOT_CONNECTED) {
            // Car data is set only by the connected branches, so this logs only after a connection
            // was handled and before clearConnectedCarData runs.
            if (CarConnectionObserver.connectedCarData != null) {
                DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Disconnected from a head unit");
            }
        } else if (connectionCarType != null && connectionCarType.intValue() == CarConnection.CONNECTION_TYPE_NATIVE) {
            DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Connected to Android Automotive OS");
            ConnectedCarType type = ConnectedCarType.AUTOMOTIVE_OS;
            StartMode mode = StartMode.CONNECTED_CAR;
            // Unlike the beacon listener, this path does not check whether DriveKit is configured
            // before starting a trip.
            TripRecorder.checkPotentialTripStart(mode, true);
            if (TripAnalysisConfig.INSTANCE.getAutoStartActivate()) {
                if (BatteryOptimization.isBatteryOptimizationIgnored()) {
                    TripRecorder.recorderStateManager.startTrip(mode);
                }
            }
            // The car data is recorded after the start attempt, whether or not a trip was started.
            // The second argument is left null.
            CarConnectionObserver.connectedCarData = new ConnectedCarData(type, null);
        } else if (connectionCarType != null && connectionCarType.intValue() == CarConnection.CONNECTION_TYPE_PROJECTION) {
            DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Connected to Android Auto");
            ConnectedCarType type = ConnectedCarType.ANDROID_AUTO;
            StartMode mode = StartMode.CONNECTED_CAR;
            TripRecorder.checkPotentialTripStart(mode, true);
            if (TripAnalysisConfig.INSTANCE.getAutoStartActivate()) {
                if (BatteryOptimization.isBatteryOptimizationIgnored()) {
                    TripRecorder.recorderStateManager.startTrip(mode);
                }
            }
            CarConnectionObserver.connectedCarData = new ConnectedCarData(type, null);
        } else {
            DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Unknown car connection type");
        }
        // Returns Unit to satisfy Function1. The observer lambda ignores the result.
        return Unit.INSTANCE;
    }
}
