/*
 * Kotlin two-argument function that wraps a replace callback. When invoked with a
 * VehicleReplaceStatus and a Vehicle, it unregisters the request listener stored under requestKey,
 * forwards both values to the wrapped function and returns Unit.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.manager.VehicleReplaceStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VehicleReplaceCallback extends Lambda implements Function2 {
    public final String requestKey;
    public final Function2 callback;

    public VehicleReplaceCallback(String requestKey, Function2 callback) {
        // 2 is the function's arity, matching the two arguments of invoke.
        super(2);
        this.requestKey = requestKey;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // These casts throw ClassCastException unless the arguments are a VehicleReplaceStatus and
        // a Vehicle; a null argument passes through.
        VehicleReplaceStatus status = (VehicleReplaceStatus) o;
        Vehicle vehicle = (Vehicle) o1;
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(requestKey);
        callback.invoke(status, vehicle);
        return Unit.INSTANCE;
    }
}
