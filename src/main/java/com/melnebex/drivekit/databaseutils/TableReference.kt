/*
 * Exposes one query entry point per table and table-clearing operations, all through the injected
 * database manager. Each suspend "Ktx" method awaits one or more DAO clearTable calls in a fixed
 * order. Each plain delete method launches the matching Ktx method on the shared
 * DriveKitDatabaseUtils scope and returns at once. Query builders pair a literal table name with
 * that table's DAO inside a Query, then wrap it in a WhereReference so callers can add conditions.
 */
package com.melnebex.drivekit.databaseutils

import com.melnebex.drivekit.databaseutils.entity.AdvancedEnergyEstimation
import com.melnebex.drivekit.databaseutils.entity.Badge
import com.melnebex.drivekit.databaseutils.entity.Challenge
import com.melnebex.drivekit.databaseutils.entity.ChallengeDetail
import com.melnebex.drivekit.databaseutils.entity.CoachingMessage
import com.melnebex.drivekit.databaseutils.entity.DBTrip
import com.melnebex.drivekit.databaseutils.entity.DKGroup
import com.melnebex.drivekit.databaseutils.entity.ManualTrip
import com.melnebex.drivekit.databaseutils.entity.Ranking
import com.melnebex.drivekit.databaseutils.entity.Route
import com.melnebex.drivekit.databaseutils.entity.Streak
import com.melnebex.drivekit.databaseutils.entity.TripAdvice
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometer
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometerHistory
import kotlinx.coroutines.launch

/**
 * DAOs are requested from dbManager on every call and never cached here, so this class holds no
 * state besides that manager.
 */
class TableReference(private val dbManager: DriveKitDatabaseManager) {

    suspend fun deleteAllBadgesKtx() {
        dbManager.badgeDao().clearTable()
    }
    /**
     * Runs deleteChallengesListKtx first, then clears challenge details, so both challenge tables
     * end up empty; an exception from the first step skips the second.
     */
    suspend fun deleteAllChallengesKtx() {
        deleteChallengesListKtx()
        dbManager.challengeDetailDao().clearTable()
    }
    suspend fun deleteAllCoachingMessagesKtx() {
        dbManager.coachingMessageDao().clearTable()
    }
    suspend fun deleteAllGroupsKtx() {
        dbManager.groupDao().clearTable()
    }
    suspend fun deleteAllManualTripsKtx() {
        dbManager.manualTripDao().clearTable()
    }
    suspend fun deleteAllRankingsKtx() {
        dbManager.rankingDao().clearTable()
    }
    suspend fun deleteAllRoutesKtx() {
        dbManager.routeDao().clearTable()
    }
    suspend fun deleteAllStreaksKtx() {
        dbManager.streakDao().clearTable()
    }
    /**
     * Trip data spans seven tables cleared one after another; if one clearTable throws, the tables
     * after it in this list keep their rows.
     */
    suspend fun deleteAllTripsKtx() {
        dbManager.dbTripDao().clearTable()
        dbManager.safetyEventDao().clearTable()
        dbManager.ecoDrivingDao().clearTable()
        dbManager.safetyDao().clearTable()
        dbManager.tripAdviceDao().clearTable()
        dbManager.festDao().clearTable()
        dbManager.callDao().clearTable()
    }
    /**
     * Vehicles, odometers and odometer history are cleared in that order, so one call empties all
     * three vehicle-related tables.
     */
    suspend fun deleteAllVehiclesKtx() {
        dbManager.vehicleDao().clearTable()
        dbManager.vehicleOdometerDao().clearTable()
        dbManager.vehicleOdometerHistoryDao().clearTable()
    }
    /**
     * Only the challenge table is cleared here; challenge details survive unless
     * deleteAllChallengesKtx is used.
     */
    suspend fun deleteChallengesListKtx() {
        dbManager.challengeDao().clearTable()
    }

    /**
     * Every builder creates a fresh Query from its table-name string and DAO, so conditions added
     * on one WhereReference never leak into another call's query.
     */
    fun advancedEnergyEstimation(): WhereReference<AdvancedEnergyEstimation> {
        return WhereReference(Query("advancedEnergyEstimation", dbManager.advancedEnergyEstimationDao()))
    }
    fun badge(): WhereReference<Badge> {
        return WhereReference(Query("badge", dbManager.badgeDao()))
    }
    fun challenge(): WhereReference<Challenge> {
        return WhereReference(Query("challenge", dbManager.challengeDao()))
    }
    fun challengeDetail(): WhereReference<ChallengeDetail> {
        return WhereReference(Query("challengeDetail", dbManager.challengeDetailDao()))
    }
    fun coachingMessage(): WhereReference<CoachingMessage> {
        return WhereReference(Query("coachingMessage", dbManager.coachingMessageDao()))
    }
    /**
     * The Job from launch is dropped, so callers cannot wait for the deletion or see its errors;
     * rows may still be present right after this returns.
     */
    fun deleteAllBadges() {
        DriveKitDatabaseUtils.coroutineScope.launch {
            deleteAllBadgesKtx()
        }
    }
    /**
     * Both challenge tables are cleared inside a single coroutine, which keeps the
     * list-then-detail order of deleteAllChallengesKtx.
     */
    fun deleteAllChallenges() {
        DriveKitDatabaseUtils.coroutineScope.launch {
            deleteAllChallengesKtx()
        }
    }
    fun deleteAllCoachingMessages() {
        DriveKitDatabaseUtils.coroutineScope.launch {
            deleteAllCoachingMessagesKtx()
        }
    }
    fun deleteAllGroups() {
        DriveKitDatabaseUtils.coroutineScope.launch {
            deleteAllGroupsKtx()
        }
    }
    fun deleteAllManualTrips() {
        DriveKitDatabaseUtils.coroutineScope.launch {
            deleteAllManualTripsKtx()
        }
    }
    fun deleteAllRankings() {
        DriveKitDatabaseUtils.coroutineScope.launch {
            deleteAllRankingsKtx()
        }
    }
    fun deleteAllRoutes() {
        DriveKitDatabaseUtils.coroutineScope.launch {
            deleteAllRoutesKtx()
        }
    }
    fun deleteAllStreaks() {
        DriveKitDatabaseUtils.coroutineScope.launch {
            deleteAllStreaksKtx()
        }
    }
    /**
     * One coroutine runs the whole seven-table trip clear, so those tables are emptied in sequence
     * rather than in parallel.
     */
    fun deleteAllTrips() {
        DriveKitDatabaseUtils.coroutineScope.launch {
            deleteAllTripsKtx()
        }
    }
    fun deleteAllVehicles() {
        DriveKitDatabaseUtils.coroutineScope.launch {
            deleteAllVehiclesKtx()
        }
    }
    /**
     * Unlike deleteAllChallenges, this background clear leaves the challenge detail table
     * untouched.
     */
    fun deleteChallengesList() {
        DriveKitDatabaseUtils.coroutineScope.launch {
            deleteChallengesListKtx()
        }
    }
    /**
     * The table name string is "dkgroup" while the accessor is group(), so the name passed to
     * Query follows the entity class rather than the method.
     */
    fun group(): WhereReference<DKGroup> {
        return WhereReference(Query("dkgroup", dbManager.groupDao()))
    }
    fun manualTrips(): WhereReference<ManualTrip> {
        return WhereReference(Query("manualtrip", dbManager.manualTripDao()))
    }
    fun ranking(): WhereReference<Ranking> {
        return WhereReference(Query("ranking", dbManager.rankingDao()))
    }
    fun route(): WhereReference<Route> {
        return WhereReference(Query("route", dbManager.routeDao()))
    }
    fun streak(): WhereReference<Streak> {
        return WhereReference(Query("streak", dbManager.streakDao()))
    }
    /**
     * The plural name still yields a single WhereReference over the whole trip advice table, built
     * the same way as the singular accessors.
     */
    fun tripAdvices(): WhereReference<TripAdvice> {
        return WhereReference(Query("tripadvice", dbManager.tripAdviceDao()))
    }
    fun trips(): WhereReference<DBTrip> {
        return WhereReference(Query("dbtrip", dbManager.dbTripDao()))
    }
    fun vehicle(): WhereReference<Vehicle> {
        return WhereReference(Query("vehicle", dbManager.vehicleDao()))
    }
    fun vehicleOdometer(): WhereReference<VehicleOdometer> {
        return WhereReference(Query("vehicleOdometer", dbManager.vehicleOdometerDao()))
    }
    /**
     * Odometer history rows are queried separately from vehicleOdometer(), each through its own
     * DAO.
     */
    fun vehicleOdometerHistories(): WhereReference<VehicleOdometerHistory> {
        return WhereReference(Query("vehicleOdometerHistory", dbManager.vehicleOdometerHistoryDao()))
    }
}
