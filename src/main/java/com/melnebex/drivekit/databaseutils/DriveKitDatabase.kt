/*
 * Stores and removes entities in a Room database by checking the runtime class of the entity, or
 * of the first list element, and handing it to the matching DAO; the database is built once per
 * instance with all registered migrations. Each write has two forms: a suspend ...Ktx method that
 * does the work, and a blocking twin that runs it with runBlocking on one dispatcher thread shared
 * by every instance. Bulk deletes and query builders create a new TableReference around the same
 * database manager on each call. Query methods return a WhereReference typed by entity.
 */
package com.melnebex.drivekit.databaseutils

import android.content.Context

import androidx.annotation.Keep
import androidx.room.Room

import com.melnebex.drivekit.databaseutils.entity.AdvancedEnergyEstimation
import com.melnebex.drivekit.databaseutils.entity.Badge
import com.melnebex.drivekit.databaseutils.entity.Call
import com.melnebex.drivekit.databaseutils.entity.Challenge
import com.melnebex.drivekit.databaseutils.entity.ChallengeDetail
import com.melnebex.drivekit.databaseutils.entity.CoachingMessage
import com.melnebex.drivekit.databaseutils.entity.DBTrip
import com.melnebex.drivekit.databaseutils.entity.DKGroup
import com.melnebex.drivekit.databaseutils.entity.EcoDrivingContext
import com.melnebex.drivekit.databaseutils.entity.FuelEstimationDrivingContext
import com.melnebex.drivekit.databaseutils.entity.ManualTrip
import com.melnebex.drivekit.databaseutils.entity.Ranking
import com.melnebex.drivekit.databaseutils.entity.Route
import com.melnebex.drivekit.databaseutils.entity.SafetyContext
import com.melnebex.drivekit.databaseutils.entity.SafetyEvent
import com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext
import com.melnebex.drivekit.databaseutils.entity.Streak
import com.melnebex.drivekit.databaseutils.entity.TripAdvice
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometer
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometerHistory

import java.util.concurrent.Executors

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking

@Keep
class DriveKitDatabase (applicationContext: Context) {

    /**
     * Message carried by every InvalidEntityClassException thrown when no branch matches the
     * entity's runtime class.
     */
    private val errorMessage = "Entity class is not a valid class"

    /**
     * Because the dispatcher sits in the companion, every DriveKitDatabase instance queues its
     * blocking calls on the same single thread, so two instances never run their wrapped calls at
     * the same time.
     */
    companion object {
        // Single-threaded dispatcher that serializes all blocking database calls
        val dispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    }

    /**
     * Built eagerly in the constructor. The spread operator passes the migration array as varargs,
     * so Room can upgrade an older schema named by DatabaseUtilsConstants.dbName instead of
     * failing to open it.
     */
    private val databaseManager: DriveKitDatabaseManager =
        Room.databaseBuilder(
            applicationContext,
            DriveKitDatabaseManager::class.java,
            DatabaseUtilsConstants.dbName
        )
            .addMigrations(*DatabaseMigrationHelper.ALL_MIGRATIONS)
            .build()

    /**
     * Blocks the calling thread until insertKtx has finished on the shared dispatcher, and
     * rethrows any InvalidEntityClassException from it.
     */
    fun <T> insert(entity: T) {
        runBlocking(dispatcher) {
            insertKtx(entity)
        }
    }

    /**
     * Chooses the DAO from the runtime class of the entity alone, because T is erased. Badge and
     * AdvancedEnergyEstimation have no branch here, so inserting a single Badge throws, even
     * though the list overload accepts a list of Badges.
     */
    suspend fun <T> insertKtx(entity: T) {
        when (entity) {
            is DBTrip -> databaseManager.dbTripDao().insert(entity)
            is ManualTrip -> databaseManager.manualTripDao().insert(entity)
            is Vehicle -> databaseManager.vehicleDao().insert(entity)
            is Route -> databaseManager.routeDao().insert(entity)
            is VehicleOdometer -> databaseManager.vehicleOdometerDao().insert(entity)
            is VehicleOdometerHistory -> databaseManager.vehicleOdometerHistoryDao().insert(entity)
            is TripAdvice -> databaseManager.tripAdviceDao().insert(entity)
            is FuelEstimationDrivingContext -> databaseManager.festDao().insert(entity)
            is EcoDrivingContext -> databaseManager.ecoDrivingDao().insert(entity)
            is SafetyEvent -> databaseManager.safetyEventDao().insert(entity)
            is SafetyContext -> databaseManager.safetyDao().insert(entity)
            is Call -> databaseManager.callDao().insert(entity)
            is SpeedLimitContext -> databaseManager.speedLimitContext().insert(entity)
            is Challenge -> databaseManager.challengeDao().insert(entity)
            is ChallengeDetail -> databaseManager.challengeDetailDao().insert(entity)
            is Streak -> databaseManager.streakDao().insert(entity)
            is Ranking -> databaseManager.rankingDao().insert(entity)
            is CoachingMessage -> databaseManager.coachingMessageDao().insert(entity)
            is DKGroup -> databaseManager.groupDao().insert(entity)
            else -> throw InvalidEntityClassException(errorMessage)
        }
    }

    /**
     * Only DBTrip can be updated. Any other class, including null, throws before any DAO is
     * touched.
     */
    suspend fun <T> updateKtx(entity: T) {
        val dbTrip: DBTrip
        when (entity) {
            is DBTrip -> dbTrip = entity
            else -> throw InvalidEntityClassException(errorMessage)
        }
        // Reached only when the when above assigned dbTrip, because its other branch always
        // throws.
        databaseManager.dbTripDao().update(dbTrip)
    }

    /**
     * Blocking twin of updateKtx: it waits on the shared dispatcher and throws for anything but a
     * DBTrip.
     */
    fun <T> update(entity: T) {
        runBlocking(dispatcher) {
            updateKtx(entity)
        }
    }

    /**
     * Blocking twin of deleteKtx. The caller's thread waits until the DAO delete returns or the
     * exception is thrown.
     */
    fun <T> delete(entity: T) {
        runBlocking(dispatcher) {
            deleteKtx(entity)
        }
    }

    /**
     * Unlike insertKtx, this covers Vehicle-related classes and AdvancedEnergyEstimation. It has
     * no branch for Streak, Ranking or Badge, so deleting a single Streak throws
     * InvalidEntityClassException.
     */
    suspend fun <T> deleteKtx(entity: T) {
        when (entity) {
            is Vehicle -> databaseManager.vehicleDao().delete(entity)
            is VehicleOdometer -> databaseManager.vehicleOdometerDao().delete(entity)
            is VehicleOdometerHistory -> databaseManager.vehicleOdometerHistoryDao()
                .delete(entity)
            is DBTrip -> databaseManager.dbTripDao().delete(entity)
            is ManualTrip -> databaseManager.manualTripDao().delete(entity)
            is Route -> databaseManager.routeDao().delete(entity)
            is TripAdvice -> databaseManager.tripAdviceDao().delete(entity)
            is FuelEstimationDrivingContext -> databaseManager.festDao().delete(entity)
            is EcoDrivingContext -> databaseManager.ecoDrivingDao().delete(entity)
            is SafetyEvent -> databaseManager.safetyEventDao().delete(entity)
            is SafetyContext -> databaseManager.safetyDao().delete(entity)
            is Call -> databaseManager.callDao().delete(entity)
            is SpeedLimitContext -> databaseManager.speedLimitContext().delete(entity)
            is Challenge -> databaseManager.challengeDao().delete(entity)
            is ChallengeDetail -> databaseManager.challengeDetailDao().delete(entity)
            is CoachingMessage -> databaseManager.coachingMessageDao().delete(entity)
            is AdvancedEnergyEstimation -> databaseManager.advancedEnergyEstimationDao().delete(entity)
            is DKGroup -> databaseManager.groupDao().delete(entity)
            else -> throw InvalidEntityClassException(errorMessage)
        }
    }

    /**
     * Blocking twin of the list insertKtx. An empty list still takes one trip through runBlocking
     * but writes nothing.
     */
    fun <T> insert(entities: List<T>) {
        runBlocking(dispatcher) {
            insertKtx(entities)
        }
    }

    /**
     * The casts are unchecked, so the whole list goes to the DAO of the first element's class.
     * Example: for [route1, route2] the first element is a Route, so routeDao().insert receives
     * both items in one call. Elements after the first are never type-checked here.
     */
    suspend fun <T> insertKtx(entities: List<T>) {
        // The DAO is chosen from the type of the first element; an empty list is ignored
        if (entities.isNotEmpty()) {
            // There is no else branch. A list whose first element has an unknown class, or is
            // null, matches nothing and returns without error, whereas the single-entity insertKtx
            // throws in that case.
            when (entities[0]) {
                is VehicleOdometerHistory ->
                    databaseManager.vehicleOdometerHistoryDao()
                        .insert(entities as List<VehicleOdometerHistory>)
                is DBTrip -> databaseManager.dbTripDao().insert(entities as List<DBTrip>)
                is ManualTrip -> databaseManager.manualTripDao().insert(entities as List<ManualTrip>)
                is Vehicle -> databaseManager.vehicleDao().insert(entities as List<Vehicle>)
                is VehicleOdometer -> databaseManager.vehicleOdometerDao().insert(entities as List<VehicleOdometer>)
                is Route -> databaseManager.routeDao().insert(entities as List<Route>)
                is Ranking -> databaseManager.rankingDao().insert(entities as List<Ranking>)
                is ChallengeDetail -> databaseManager.challengeDetailDao().insert(entities as List<ChallengeDetail>)
                is TripAdvice -> databaseManager.tripAdviceDao()
                    .insert(entities as List<TripAdvice>)
                is EcoDrivingContext -> databaseManager.ecoDrivingDao()
                    .insert(entities as List<EcoDrivingContext>)
                is FuelEstimationDrivingContext -> databaseManager.festDao()
                    .insert(entities as List<FuelEstimationDrivingContext>)
                is SafetyEvent -> databaseManager.safetyEventDao()
                    .insert(entities as List<SafetyEvent>)
                is SafetyContext -> databaseManager.safetyDao()
                    .insert(entities as List<SafetyContext>)
                is Call -> databaseManager.callDao().insert(entities as List<Call>)
                is SpeedLimitContext -> databaseManager.speedLimitContext()
                    .insert(entities as List<SpeedLimitContext>)
                is Challenge -> databaseManager.challengeDao()
                    .insert(entities as List<Challenge>)
                is Streak -> databaseManager.streakDao()
                    .insert(entities as List<Streak>)
                is Badge -> databaseManager.badgeDao()
                    .insert(entities as List<Badge>)
                is CoachingMessage -> databaseManager.coachingMessageDao()
                    .insert(entities as List<CoachingMessage>)
                is AdvancedEnergyEstimation -> databaseManager.advancedEnergyEstimationDao()
                    .insert(entities as List<AdvancedEnergyEstimation>)
                is DKGroup -> databaseManager.groupDao()
                    .insert(entities as List<DKGroup>)
            }
        }
    }


    /**
     * Blocking twin of the list deleteKtx. It waits on the shared dispatcher like the other
     * blocking wrappers.
     */
    fun <T> delete(entities: List<T>) {
        runBlocking(dispatcher) {
            deleteKtx(entities)
        }
    }

    /**
     * Only twelve classes can be bulk-deleted: VehicleOdometerHistory, DBTrip, Route, TripAdvice,
     * EcoDrivingContext, FuelEstimationDrivingContext, SafetyEvent, SafetyContext, Call,
     * SpeedLimitContext, AdvancedEnergyEstimation and DKGroup.
     */
    suspend fun <T> deleteKtx(entities: List<T>) {
        // The DAO is chosen from the type of the first element; an empty list is ignored
        if (entities.isNotEmpty()) {
            // With no else branch, a list led by a Vehicle, ManualTrip, Challenge or any other
            // class not listed above deletes nothing and raises no exception. The single-entity
            // deleteKtx would accept some of these classes, such as Vehicle.
            when (entities[0]) {
                is VehicleOdometerHistory -> databaseManager.vehicleOdometerHistoryDao()
                    .delete(entities as List<VehicleOdometerHistory>)
                is DBTrip -> databaseManager.dbTripDao().delete(entities as List<DBTrip>)
                is Route -> databaseManager.routeDao().delete(entities as List<Route>)
                is TripAdvice -> databaseManager.tripAdviceDao().delete(entities as List<TripAdvice>)
                is EcoDrivingContext -> databaseManager.ecoDrivingDao().delete(entities as List<EcoDrivingContext>)
                is FuelEstimationDrivingContext -> databaseManager.festDao().delete(entities as List<FuelEstimationDrivingContext>)
                is SafetyEvent -> databaseManager.safetyEventDao().delete(entities as List<SafetyEvent>)
                is SafetyContext -> databaseManager.safetyDao().delete(entities as List<SafetyContext>)
                is Call -> databaseManager.callDao().delete(entities as List<Call>)
                is SpeedLimitContext -> databaseManager.speedLimitContext().delete(entities as List<SpeedLimitContext>)
                is AdvancedEnergyEstimation -> databaseManager.advancedEnergyEstimationDao().delete(entities as List<AdvancedEnergyEstimation>)
                is DKGroup -> databaseManager.groupDao().delete(entities as List<DKGroup>)
            }
        }
    }

    /**
     * Each bulk-delete pair follows this pattern: a new TableReference wraps the shared
     * databaseManager, and the blocking method calls the blocking TableReference method, while the
     * Ktx method calls its suspend counterpart.
     */
    fun deleteAllVehicles() {
        TableReference(databaseManager).deleteAllVehicles()
    }

    /**
     * Suspend twin of deleteAllVehicles. It delegates straight to TableReference and does not
     * switch to the shared dispatcher itself.
     */
    suspend fun deleteAllVehiclesKtx() {
        TableReference(databaseManager).deleteAllVehiclesKtx()
    }

    fun deleteAllTrips() {
        TableReference(databaseManager).deleteAllTrips()
    }

    suspend fun deleteAllTripsKtx() {
        TableReference(databaseManager).deleteAllTripsKtx()
    }

    fun deleteAllRoutes() {
        TableReference(databaseManager).deleteAllRoutes()
    }

    suspend fun deleteAllRoutesKtx() {
        TableReference(databaseManager).deleteAllRoutesKtx()
    }

    fun deleteAllManualTrips() {
        TableReference(databaseManager).deleteAllManualTrips()
    }

    suspend fun deleteAllManualTripsKtx() {
        TableReference(databaseManager).deleteAllManualTripsKtx()
    }

    fun deleteAllGroups() {
        TableReference(databaseManager).deleteAllGroups()
    }

    suspend fun deleteAllGroupsKtx() {
        TableReference(databaseManager).deleteAllGroupsKtx()
    }

    /**
     * Calls TableReference.deleteChallengesList, which is a different method from the
     * deleteAllChallenges used below, so the two are not interchangeable.
     */
    fun deleteChallengesList() {
        TableReference(databaseManager).deleteChallengesList()
    }

    suspend fun deleteChallengesListKtx() {
        TableReference(databaseManager).deleteChallengesListKtx()
    }

    /**
     * The public name drops "All", but it calls TableReference.deleteAllStreaks.
     */
    fun deleteStreaks() {
        TableReference(databaseManager).deleteAllStreaks()
    }

    suspend fun deleteStreaksKtx() {
        TableReference(databaseManager).deleteAllStreaksKtx()
    }

    fun deleteAllRankings() {
        TableReference(databaseManager).deleteAllRankings()
    }

    suspend fun deleteAllRankingsKtx() {
        TableReference(databaseManager).deleteAllRankingsKtx()
    }

    fun deleteAllChallenges() {
        TableReference(databaseManager).deleteAllChallenges()
    }

    suspend fun deleteAllChallengesKtx() {
        TableReference(databaseManager).deleteAllChallengesKtx()
    }

    fun deleteAllCoachingMessages() {
        TableReference(databaseManager).deleteAllCoachingMessages()
    }

    suspend fun deleteAllCoachingMessagesKtx() {
        TableReference(databaseManager).deleteAllCoachingMessagesKtx()
    }

    /**
     * The suspend form comes before the blocking form here, but the pair works like the others.
     */
    suspend fun deleteAllBadgesKtx() {
        TableReference(databaseManager).deleteAllBadgesKtx()
    }

    fun deleteAllBadges() {
        TableReference(databaseManager).deleteAllBadges()
    }

    /**
     * Each query method returns a new WhereReference from a fresh TableReference, so no query
     * state carries over between calls.
     */
    fun vehicleQuery(): WhereReference<Vehicle> {
        return TableReference(databaseManager).vehicle()
    }

    fun routeQuery(): WhereReference<Route> {
        return TableReference(databaseManager).route()
    }

    fun vehicleOdometerHistoriesQuery(): WhereReference<VehicleOdometerHistory> {
        return TableReference(databaseManager).vehicleOdometerHistories()
    }

    fun tripsQuery(): WhereReference<DBTrip> {
        return TableReference(databaseManager).trips()
    }

    fun manualTripsQuery(): WhereReference<ManualTrip> {
        return TableReference(databaseManager).manualTrips()
    }

    fun tripAdvicesQuery(): WhereReference<TripAdvice> {
        return TableReference(databaseManager).tripAdvices()
    }

    fun streakQuery(): WhereReference<Streak> {
        return TableReference(databaseManager).streak()
    }

    fun rankingQuery(): WhereReference<Ranking> {
        return TableReference(databaseManager).ranking()
    }

    fun challengeDetailQuery(): WhereReference<ChallengeDetail> {
        return TableReference(databaseManager).challengeDetail()
    }

    fun challengeQuery(): WhereReference<Challenge> {
        return TableReference(databaseManager).challenge()
    }

    fun badgeQuery(): WhereReference<Badge> {
        return TableReference(databaseManager).badge()
    }

    fun vehicleOdometerQuery(): WhereReference<VehicleOdometer> {
        return TableReference(databaseManager).vehicleOdometer()
    }

    /**
     * The builder is typed to DKGroup, the same class that the insert and delete methods route to
     * groupDao.
     */
    fun groupQuery(): WhereReference<DKGroup> {
        return TableReference(databaseManager).group()
    }

    /**
     * Coaching messages can be inserted and deleted one at a time or inserted as a list. A list
     * led by a CoachingMessage is not bulk-deleted, so this query is the way to read back what is
     * stored.
     */
    fun coachingMessageQuery(): WhereReference<CoachingMessage> {
        return TableReference(databaseManager).coachingMessage()
    }
}
