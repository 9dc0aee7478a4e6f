/*
 * Declares Call storage operations, inheriting BaseDao's and adding an abstract continuation-based
 * clearTable.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.Call;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class CallDao implements BaseDao<Call> {

    public abstract Object clearTable(Continuation<? super Unit> continuation);
}
