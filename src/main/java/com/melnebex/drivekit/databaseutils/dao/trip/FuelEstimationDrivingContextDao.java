/*
 * Declares the Room DAO contract for FuelEstimationDrivingContext: the shared BaseDao operations
 * plus a suspending clearTable call.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.FuelEstimationDrivingContext;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class FuelEstimationDrivingContextDao implements BaseDao<FuelEstimationDrivingContext> {

    public abstract Object clearTable(Continuation<? super Unit> continuation);
}
