/*
 * Declares the data-access contract for VehicleOdometer: the BaseDao operations plus a suspending
 * clearTable, which VehicleOdometerDao_Impl implements as a delete of every row.
 */
package com.melnebex.drivekit.databaseutils.dao.vehicle;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometer;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class VehicleOdometerDao implements BaseDao<VehicleOdometer> {

    public abstract Object clearTable(Continuation<? super Unit> $completion);

}
