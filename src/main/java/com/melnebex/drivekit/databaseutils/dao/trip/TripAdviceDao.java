/*
 * Declares the TripAdvice DAO, which inherits BaseDao's operations and adds a suspending
 * clearTable that completes with Unit.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.TripAdvice;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class TripAdviceDao implements BaseDao<TripAdvice> {
  public abstract Object clearTable(Continuation<? super Unit> continuation);
}
