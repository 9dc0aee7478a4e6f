/*
 * Declares the challenge DAO contract: the shared BaseDao operations for Challenge plus a
 * suspending clearTable that the Room implementation uses to empty the table.
 */
package com.melnebex.drivekit.databaseutils.dao.challenge;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.Challenge;

import kotlin.coroutines.Continuation;

public abstract class ChallengeDao implements BaseDao<Challenge> {
    public ChallengeDao() {
    }

    public abstract Object clearTable(Continuation $completion);
}
