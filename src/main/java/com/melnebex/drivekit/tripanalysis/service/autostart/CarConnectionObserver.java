/*
 * Keeps the last connected-car data and registers CarConnectionHandler on the CarConnection type
 * LiveData.
 */
package com.melnebex.drivekit.tripanalysis.service.autostart;

import androidx.car.app.connection.CarConnection;
import androidx.lifecycle.LiveData;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.tripanalysis.entity.ConnectedCarData;

import kotlin.jvm.functions.Function1;

public final class CarConnectionObserver {
    /**
     * Guards startObserving so that repeated calls add no second observer.
     */
    public static boolean observing;
    public static ConnectedCarData connectedCarData;

    public static void clearConnectedCarData() {
        connectedCarData = null;
    }

    public static ConnectedCarData getConnectedCarData() {
        return connectedCarData;
    }

    public static void startObserving() {
        if (!observing) {
            observing = true;
            LiveData data = new CarConnection(DriveKit.INSTANCE.getApplicationContext()).getType();
            Function1 handler = CarConnectionHandler.INSTANCE;
            // observeForever has no lifecycle owner, so the observer stays until it is removed.
            // Like any LiveData observe call, it must run on the main thread.
            data.observeForever(value -> handler.invoke(value));
        }
    }
}
