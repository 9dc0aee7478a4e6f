/*
 * Abstract DAO for DBTrip rows. It adds a clearTable call to BaseDao, plus two calls that run a
 * caller-built SupportSQLiteQuery and yield TripWithRelations values, either as a list or as a
 * single result.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;
import com.melnebex.drivekit.databaseutils.entity.DBTrip;
import com.melnebex.drivekit.databaseutils.entity.TripWithRelations;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class DBTripDao implements BaseDao<DBTrip> {

    public abstract Object clearTable(Continuation<? super Unit> continuation);

    public abstract Object findTrips(SupportSQLiteQuery query, Continuation<? super List<TripWithRelations>> continuation);

    public abstract Object findOneTrip(SupportSQLiteQuery query, Continuation<? super TripWithRelations> continuation);
}
