/*
 * Abstract DAO for EcoDrivingContext rows that adds only a clearTable suspend call to the generic
 * BaseDao operations.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.EcoDrivingContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class EcoDrivingContextDao implements BaseDao<EcoDrivingContext> {

    public abstract Object clearTable(Continuation<? super Unit> continuation);
}
