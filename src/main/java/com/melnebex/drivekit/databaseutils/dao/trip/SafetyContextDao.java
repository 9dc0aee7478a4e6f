/*
 * Declares the DAO contract for SafetyContext rows: BaseDao's operations plus a clearTable call
 * taking a coroutine Continuation.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.SafetyContext;

import kotlin.coroutines.Continuation;

public abstract class SafetyContextDao implements BaseDao<SafetyContext> {

    public abstract Object clearTable(Continuation continuation);
}
