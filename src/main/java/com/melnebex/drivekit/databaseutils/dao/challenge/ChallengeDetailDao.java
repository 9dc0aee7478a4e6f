/*
 * Declares the challenge-detail DAO contract: BaseDao operations for ChallengeDetail plus an
 * abstract suspending clearTable whose Continuation completes with Unit.
 */
package com.melnebex.drivekit.databaseutils.dao.challenge;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.ChallengeDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ChallengeDetailDao implements BaseDao<ChallengeDetail> {

    public abstract Object clearTable(Continuation<? super Unit> continuation);

}
