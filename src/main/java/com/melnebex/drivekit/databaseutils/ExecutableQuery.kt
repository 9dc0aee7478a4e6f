/*
 * Runs a raw SQL string through a DAO, either as a suspend call or by blocking the caller on
 * DriveKitDatabase.dispatcher.
 */
package com.melnebex.drivekit.databaseutils

import androidx.sqlite.db.SimpleSQLiteQuery
import com.melnebex.drivekit.databaseutils.dao.BaseDao
import com.melnebex.drivekit.databaseutils.dao.trip.DBTripDao
import com.melnebex.drivekit.databaseutils.entity.TripWithRelations
import kotlinx.coroutines.runBlocking

class ExecutableQuery<T>(private var query: String, private val dao: BaseDao<T>) {

    suspend fun executeKtx(): List<T> = dao.find(SimpleSQLiteQuery(query))

    suspend fun executeTripsKtx(): List<TripWithRelations> {
        // Only a DBTripDao can load trips with relations; any other DAO yields an empty list
        // instead of failing.
        return if(dao is DBTripDao)
            dao.findTrips(SimpleSQLiteQuery(query))
        else
            listOf()
    }

    fun execute(): List<T> = runBlocking(DriveKitDatabase.dispatcher) {
        executeKtx()
    }

    fun executeTrips(): List<TripWithRelations> = runBlocking(DriveKitDatabase.dispatcher) {
        executeTripsKtx()
    }

    fun limit(limit: Int): ExecutableQuery<T> {
        // Changes this query in place and returns it, so call it before executing. For example,
        // limit(5) on "SELECT * FROM t" gives "SELECT * FROM t LIMIT 5".
        query += " LIMIT $limit"
        return this
    }

}
