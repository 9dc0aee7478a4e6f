/*
 * Declares the SpeedLimitContext DAO: it inherits BaseDao operations and adds an abstract
 * clearTable that takes a Continuation and returns Object.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public abstract class SpeedLimitContextDao implements BaseDao<SpeedLimitContext> {
    public abstract Object clearTable(Continuation<? super Unit> continuation);
}
