/*
 * Badge DAO: the generic operations plus clearTable, which empties the Badge table in one call.
 */
package com.melnebex.drivekit.databaseutils.dao.achievement;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.Badge;

import kotlin.coroutines.Continuation;

public abstract class BadgeDao implements BaseDao<Badge> {
    public abstract Object clearTable(Continuation $completion);
}
