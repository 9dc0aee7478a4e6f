package com.melnebex.drivekit.databaseutils.dao.coaching;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.CoachingMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coaching message storage adds clearTable, which removes every row at once.
 */
public abstract class CoachingMessageDao implements BaseDao<CoachingMessage> {
    /**
     * Suspends until the delete has run; an empty table is not an error, it just removes nothing.
     */
    public abstract Object clearTable(Continuation<? super Unit> $completion);
}
