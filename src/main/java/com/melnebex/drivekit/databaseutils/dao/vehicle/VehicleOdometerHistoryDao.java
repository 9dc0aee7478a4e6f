/*
 * Declares the data-access contract for VehicleOdometerHistory entities: the BaseDao operations
 * plus clearTable, a suspend function whose Kotlin continuation receives its completion.
 */
package com.melnebex.drivekit.databaseutils.dao.vehicle;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometerHistory;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class VehicleOdometerHistoryDao implements BaseDao<VehicleOdometerHistory> {

    public abstract Object clearTable(Continuation<? super Unit> $completion);

}
