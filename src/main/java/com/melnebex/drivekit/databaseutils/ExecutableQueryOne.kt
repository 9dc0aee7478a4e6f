/*
 * Runs a fixed raw SQL string through a DAO for a single row, either as a suspend call or by
 * blocking the caller on DriveKitDatabase.dispatcher.
 */
package com.melnebex.drivekit.databaseutils

import androidx.sqlite.db.SimpleSQLiteQuery
import com.melnebex.drivekit.databaseutils.dao.BaseDao
import com.melnebex.drivekit.databaseutils.dao.trip.DBTripDao
import com.melnebex.drivekit.databaseutils.entity.TripWithRelations
import kotlinx.coroutines.runBlocking

class ExecutableQueryOne<T>(private val query: String, private val dao: BaseDao<T>) {

    suspend fun executeOneKtx(): T? = dao.findOne(SimpleSQLiteQuery(query))

    suspend fun executeOneTripKtx(): TripWithRelations? {
        // With any DAO other than DBTripDao this returns null, which a caller cannot tell apart
        // from a null result of findOneTrip.
        return if(dao is DBTripDao)
            dao.findOneTrip(SimpleSQLiteQuery(query))
        else
            null
    }

    fun executeOne(): T? = runBlocking(DriveKitDatabase.dispatcher) {
        executeOneKtx()
    }

    fun executeOneTrip(): TripWithRelations? = runBlocking(DriveKitDatabase.dispatcher) {
        executeOneTripKtx()
    }

}
