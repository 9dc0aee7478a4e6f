/*
 * Ranking DAO: the generic operations plus an abstract clearTable that takes only a Continuation,
 * like the others.
 */
package com.melnebex.drivekit.databaseutils.dao.achievement;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.Ranking;

import kotlin.coroutines.Continuation;

public abstract class RankingDao implements BaseDao<Ranking> {
    public abstract Object clearTable(Continuation $completion);
}
