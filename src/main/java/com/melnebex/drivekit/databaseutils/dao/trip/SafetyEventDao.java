/*
 * Declares the SafetyEvent data access contract, adding to BaseDao a clearTable call that
 * completes through the given continuation.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.SafetyEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SafetyEventDao implements BaseDao<SafetyEvent> {

    public abstract Object clearTable(Continuation<? super Unit> continuation);
}
