/*
 * Declares the ManualTrip data-access contract: BaseDao<ManualTrip> operations plus a table wipe
 * and single- and multi-row lookups driven by a caller-built SupportSQLiteQuery, each delivering
 * its result through a Continuation.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.ManualTrip;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteQuery;

public abstract class ManualTripDao implements BaseDao<ManualTrip> {

    public abstract Object clearTable(Continuation<? super Unit> $completion);

    public abstract Object findManualTrips(SupportSQLiteQuery query,
                                           Continuation<? super List<ManualTrip>> $completion);

    public abstract Object findOneManualTrip(SupportSQLiteQuery query,
                                             Continuation<? super ManualTrip> $completion);
}
