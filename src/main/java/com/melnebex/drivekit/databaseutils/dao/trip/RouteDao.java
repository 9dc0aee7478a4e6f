/*
 * Declares the Route data-access contract: BaseDao<Route> operations plus a clearTable that takes
 * a Continuation.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.Route;

import kotlin.coroutines.Continuation;

public abstract class RouteDao implements BaseDao<Route> {

    public abstract Object clearTable(Continuation $completion);
}
