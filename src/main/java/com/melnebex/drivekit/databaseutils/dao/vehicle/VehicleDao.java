/*
 * Declares the data-access contract for Vehicle entities: the BaseDao operations plus clearTable,
 * a suspend function that completes through a Kotlin continuation.
 */
package com.melnebex.drivekit.databaseutils.dao.vehicle;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class VehicleDao implements BaseDao<Vehicle> {

    public abstract Object clearTable(Continuation<? super Unit> $completion);

}
