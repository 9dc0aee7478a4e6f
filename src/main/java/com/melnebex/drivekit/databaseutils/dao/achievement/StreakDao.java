package com.melnebex.drivekit.databaseutils.dao.achievement;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.Streak;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Streak storage adds clearTable, which removes every row at once.
 */
public abstract class StreakDao implements BaseDao<Streak> {
    /**
     * As seen from Java, a suspending call: the Object returned is either the result or the
     * coroutine suspension marker.
     */
    public abstract Object clearTable(Continuation<? super Unit> $completion);
}
