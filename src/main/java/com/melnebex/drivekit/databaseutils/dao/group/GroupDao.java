/*
 * Declares the data-access contract for DKGroup: the BaseDao operations for that entity, plus an
 * abstract clearTable method that takes a Kotlin Continuation.
 */
package com.melnebex.drivekit.databaseutils.dao.group;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.DKGroup;

import kotlin.coroutines.Continuation;

public abstract class GroupDao implements BaseDao<DKGroup> {

    abstract public Object clearTable(Continuation continuation);
}
