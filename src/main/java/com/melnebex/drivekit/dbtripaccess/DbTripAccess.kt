/*
 * Stores, queries and removes trips and their related rows (advices, driving contexts, safety
 * events, calls, speed-limit contexts, energy estimations), plus routes, manual trips and safety
 * events, all through the shared DriveKit.driveKitDatabase. Most writes come in two forms: a
 * suspend Ktx function, and a plain function that either calls the database's non-suspend method
 * directly or hands a closure object to runBlocking on DriveKitDatabase.dispatcher, so the caller
 * waits until it finishes. Query builders return ExecutableQuery or ExecutableQueryOne values, and
 * the Ktx delete functions run these themselves to load the rows they remove. Removal by itinId
 * loads trips with their relations and deletes related rows before trip rows, and routes are
 * matched by the same itinId.
 */
package com.melnebex.drivekit.dbtripaccess

import androidx.annotation.Keep

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.databaseutils.DriveKitDatabase
import com.melnebex.drivekit.databaseutils.ExecutableQuery
import com.melnebex.drivekit.databaseutils.ExecutableQueryOne
import com.melnebex.drivekit.databaseutils.Query
import com.melnebex.drivekit.databaseutils.WhereReference
import com.melnebex.drivekit.databaseutils.entity.AdvancedEnergyEstimation
import com.melnebex.drivekit.databaseutils.entity.Call
import com.melnebex.drivekit.databaseutils.entity.DBTrip
import com.melnebex.drivekit.databaseutils.entity.EcoDrivingContext
import com.melnebex.drivekit.databaseutils.entity.FuelEstimationDrivingContext
import com.melnebex.drivekit.databaseutils.entity.ManualTrip
import com.melnebex.drivekit.databaseutils.entity.Route
import com.melnebex.drivekit.databaseutils.entity.SafetyContext
import com.melnebex.drivekit.databaseutils.entity.SafetyEvent
import com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext
import com.melnebex.drivekit.databaseutils.entity.TransportationMode
import com.melnebex.drivekit.databaseutils.entity.TripAdvice
import com.melnebex.drivekit.databaseutils.entity.TripWithRelations

import kotlinx.coroutines.runBlocking

@Keep
object DbTripAccess {

    // ------------------------------------------------------------
    // KTX TRIPS LIST
    // ------------------------------------------------------------

    @Suppress("unused")
    suspend fun saveTripsKtx(
        trips: List<DBTrip>,
        advices: List<TripAdvice>,
        festContext: List<FuelEstimationDrivingContext>,
        safetyContext: List<SafetyContext>,
        ecoDrivingContext: List<EcoDrivingContext>,
        safetyEvents: List<SafetyEvent>,
        calls: List<Call>,
        speedLimitContext: List<SpeedLimitContext>,
        advancedEnergyEstimations: List<AdvancedEnergyEstimation>,
    ) {
        // Trip rows go in before any related list, and each list has its own insert call, so if
        // one insert throws, the lists after it are not written.
        DriveKit.driveKitDatabase.insertKtx(trips)
        DriveKit.driveKitDatabase.insertKtx(festContext)
        DriveKit.driveKitDatabase.insertKtx(safetyContext)
        DriveKit.driveKitDatabase.insertKtx(ecoDrivingContext)
        DriveKit.driveKitDatabase.insertKtx(safetyEvents)
        DriveKit.driveKitDatabase.insertKtx(advices)
        DriveKit.driveKitDatabase.insertKtx(calls)
        DriveKit.driveKitDatabase.insertKtx(speedLimitContext)
        DriveKit.driveKitDatabase.insertKtx(advancedEnergyEstimations)
    }

    @Suppress("unused")
    suspend fun deleteTripsKtx(trips: List<TripWithRelations>) {
        // The itinIds are collected only for the route lookup at the end.
        val itinIds = arrayListOf<String>()
        val safetyEvents = arrayListOf<SafetyEvent>()
        val calls = arrayListOf<Call>()
        val speedLimitContexts = arrayListOf<SpeedLimitContext>()
        val advancedEnergyEstimations = arrayListOf<AdvancedEnergyEstimation>()
        val safetyContexts = arrayListOf<SafetyContext>()
        val ecoDrivingContexts = arrayListOf<EcoDrivingContext>()
        val fuelEstimationDrivingContexts = arrayListOf<FuelEstimationDrivingContext>()
        val tripAdvices = arrayListOf<TripAdvice>()
        val dbTrips = arrayListOf<DBTrip>()
        // Gathers every relation of all trips so each table is cleared with a single delete
        trips.forEach { trip ->
            itinIds.add(trip.trip.itinId)
            // A relation list may be null for a trip; a null list adds nothing instead of failing.
            trip.safetyEvents?.let { safetyEvents.addAll(it) }
            trip.calls?.let { calls.addAll(it) }
            trip.speedLimitContexts?.let { speedLimitContexts.addAll(it) }
            trip.advancedEnergyEstimations?.let { advancedEnergyEstimations.addAll(it) }
            trip.safetyContexts?.let { safetyContexts.addAll(it) }
            trip.ecoDrivingContexts?.let { ecoDrivingContexts.addAll(it) }
            trip.fuelEstimationDrivingContexts?.let { fuelEstimationDrivingContexts.addAll(it) }
            trip.tripAdvices?.let { tripAdvices.addAll(it) }
            dbTrips.add(trip.trip)
        }
        // With an empty trips list every delete here receives an empty list.
        DriveKit.driveKitDatabase.deleteKtx(safetyEvents)
        DriveKit.driveKitDatabase.deleteKtx(calls)
        DriveKit.driveKitDatabase.deleteKtx(speedLimitContexts)
        DriveKit.driveKitDatabase.deleteKtx(advancedEnergyEstimations)
        DriveKit.driveKitDatabase.deleteKtx(safetyContexts)
        DriveKit.driveKitDatabase.deleteKtx(ecoDrivingContexts)
        DriveKit.driveKitDatabase.deleteKtx(fuelEstimationDrivingContexts)
        DriveKit.driveKitDatabase.deleteKtx(tripAdvices)
        // Trip rows are removed only after all the related rows collected above.
        DriveKit.driveKitDatabase.deleteKtx(dbTrips)
        // Routes are loaded fresh by itinId, not taken from the input; trips with itinIds A and B
        // remove every route whose itinId is A or B, though the caller passed no Route objects.
        deleteRoutesKtx(findRoutes(itinIds).executeKtx())
    }

    @Suppress("unused")
    suspend fun deleteTripKtx(trip: TripWithRelations) {
        // Only safety events, calls, speed-limit contexts and energy estimations are null-checked
        // here; the other four lists are passed straight to deleteKtx. Unlike deleteTripsKtx, no
        // route is removed.
        trip.safetyEvents?.let { DriveKit.driveKitDatabase.deleteKtx(it) }
        trip.calls?.let { DriveKit.driveKitDatabase.deleteKtx(it) }
        trip.speedLimitContexts?.let { DriveKit.driveKitDatabase.deleteKtx(it) }
        trip.advancedEnergyEstimations?.let { DriveKit.driveKitDatabase.deleteKtx(it) }
        DriveKit.driveKitDatabase.deleteKtx(trip.safetyContexts)
        DriveKit.driveKitDatabase.deleteKtx(trip.ecoDrivingContexts)
        DriveKit.driveKitDatabase.deleteKtx(trip.fuelEstimationDrivingContexts)
        DriveKit.driveKitDatabase.deleteKtx(trip.tripAdvices)
        // The trip row goes last, after all of its related rows.
        DriveKit.driveKitDatabase.deleteKtx(trip.trip)
    }

    @Suppress("unused")
    suspend fun deleteKtx(itinId: String) {
        // Loads the trip with its relations and deletes it through deleteTripKtx; when no trip
        // matches, this step is skipped.
        findTrip(itinId).executeOneTripKtx()?.let { deleteTripKtx(it) }
        // The route is looked up and deleted whether or not a trip was found, so an itinId that
        // has only a route still loses that route.
        findRoute(itinId).executeOneKtx()?.let { deleteRouteKtx(it) }
    }

    @Suppress("unused")
    suspend fun deleteKtx(itinId: List<String>) {
        // Routes are then found from the loaded trips' itinIds, so an itinId that has a route but
        // no trip keeps its route, unlike deleteKtx(String).
        val list = findTrips(itinId).executeTripsKtx()
        deleteTripsKtx(list)
    }

    // ------------------------------------------------------------
    // KTX TRIPS ONE
    // ------------------------------------------------------------

    @Suppress("unused")
    suspend fun updateTripKtx(trip: DBTrip) {
        // Updates only the DBTrip row; its related lists are left as stored.
        DriveKit.driveKitDatabase.updateKtx(trip)
    }

    // ------------------------------------------------------------
    // KTX ROUTE
    // ------------------------------------------------------------

    @Suppress("unused")
    suspend fun saveRouteKtx(route: Route) {
        DriveKit.driveKitDatabase.insertKtx(route)
    }

    @Suppress("unused")
    suspend fun deleteRouteKtx(route: Route) {
        DriveKit.driveKitDatabase.deleteKtx(route)
    }

    @Suppress("unused")
    suspend fun deleteRoutesKtx(routes: List<Route>) {
        DriveKit.driveKitDatabase.deleteKtx(routes)
    }

    // ------------------------------------------------------------
    // KTX SAFETY EVENT
    // ------------------------------------------------------------

    @Suppress("unused")
    suspend fun saveSafetyEventsKtx(safetyEvents: List<SafetyEvent>) {
        DriveKit.driveKitDatabase.insertKtx(safetyEvents)
    }

    // ------------------------------------------------------------
    // KTX TRIP ADVICE
    // ------------------------------------------------------------

    @Suppress("unused")
    suspend fun saveTripAdviceKtx(tripAdvice: TripAdvice) {
        DriveKit.driveKitDatabase.insertKtx(tripAdvice)
    }

    // ------------------------------------------------------------
    // KTX MANUAL TRIP
    // ------------------------------------------------------------

    @Suppress("unused")
    suspend fun saveManualTripKtx(manualTrips: ManualTrip) {
        DriveKit.driveKitDatabase.insertKtx(manualTrips)
    }

    @Suppress("unused")
    suspend fun saveManualTripsKtx(manualTrips: List<ManualTrip>) {
        DriveKit.driveKitDatabase.insertKtx(manualTrips)
    }

    @Suppress("unused")
    suspend fun deleteManualTripKtx(tripId: String) {
        // Looks the manual trip up by tripId and deletes the loaded row; an unknown tripId does
        // nothing.
        findManualTrip(tripId).executeOneKtx()?.let { DriveKit.driveKitDatabase.deleteKtx(it) }
    }

    // -----------------------------------------------------------------------------------
    // Trip queries
    // -----------------------------------------------------------------------------------

    fun findTrips(itinIds: List<String>): ExecutableQuery<DBTrip> {
        // whereIn matches every trip whose itinId is in the list, and query() yields a many-row
        // executor.
        return DriveKit.driveKitDatabase.tripsQuery().whereIn("itinId", itinIds).query()
    }

    fun findTrip(itinId: String): ExecutableQueryOne<DBTrip> {
        // queryOne() targets a single row; deleteKtx(String) runs it with executeOneTripKtx to get
        // the trip together with its relations.
        return DriveKit.driveKitDatabase.tripsQuery().whereEqualTo("itinId", itinId).queryOne()
    }

    /**
     * Modes are compared by their stored value, so the enum list is mapped to values before
     * filtering; ascending endDate puts the earliest finished trip first.
     */
    fun findTripsOrderByDateAsc(transportationModes: List<TransportationMode>): ExecutableQuery<DBTrip> {
        return tripsQuery().whereIn("transportationMode", transportationModes.map { it.value })
            .orderBy("endDate", Query.Direction.ASCENDING).query()
    }

    /**
     * Same filter as the ascending variant; only the endDate direction differs, so the latest
     * finished trip comes first.
     */
    fun findTripsOrderByDateDesc(transportationModes: List<TransportationMode>): ExecutableQuery<DBTrip> {
        return tripsQuery().whereIn("transportationMode", transportationModes.map { it.value })
            .orderBy("endDate", Query.Direction.DESCENDING).query()
    }

    // -----------------------------------------------------------------------------------
    // Manual Trip queries
    // -----------------------------------------------------------------------------------

    fun findManualTripsOrderByDate(isAscending: Boolean = true): ExecutableQuery<ManualTrip> {
        // noFilter returns every manual trip, sorted by the InformationData_startDate column,
        // ascending unless isAscending is false.
        return manualTripsQuery().noFilter()
            .orderBy(
                "InformationData_startDate",
                if (isAscending) Query.Direction.ASCENDING else Query.Direction.DESCENDING
            ).query()
    }

    fun findManualTrip(tripId: String): ExecutableQueryOne<ManualTrip> {
        // Manual trips are matched on tripId, not on itinId as trips and routes are.
        return DriveKit.driveKitDatabase.manualTripsQuery().whereEqualTo("tripId", tripId).queryOne()
    }

    // -----------------------------------------------------------------------------------
    // Route queries
    // -----------------------------------------------------------------------------------

    fun findRoute(itinId: String): ExecutableQueryOne<Route> {
        // Routes are matched by the same itinId as trips, which is how the trip deletes find them.
        return DriveKit.driveKitDatabase.routeQuery().whereEqualTo("itinId", itinId).queryOne()
    }

    fun findRoutes(itinIds: List<String>): ExecutableQuery<Route> {
        return DriveKit.driveKitDatabase.routeQuery().whereIn("itinId", itinIds).query()
    }

    // -----------------------------------------------------------------------------------
    // Trip WhereReferences
    // -----------------------------------------------------------------------------------

    fun tripsQuery(): WhereReference<DBTrip> {
        // Returns the raw WhereReference so callers can add their own filters and ordering before
        // building a query.
        return DriveKit.driveKitDatabase.tripsQuery()
    }

    @Suppress("unused")
    fun reset() {
        // Blocks the calling thread until the reset closure completes on
        // DriveKitDatabase.dispatcher.
        runBlocking(DriveKitDatabase.dispatcher, DbTripAccessResetClosure())
    }

    fun updateTrip(trip: DBTrip) {
        // Calls the database's non-suspend update directly, with no runBlocking or dispatcher,
        // unlike saveTrips.
        DriveKit.driveKitDatabase.update(trip)
    }

    @Suppress("unused")
    fun saveTrips(
        trips: List<DBTrip>,
        advices: List<TripAdvice>,
        festContext: List<FuelEstimationDrivingContext>,
        safetyContext: List<SafetyContext>,
        ecoDrivingContext: List<EcoDrivingContext>,
        safetyEvents: List<SafetyEvent>,
        calls: List<Call>,
        speedLimitContext: List<SpeedLimitContext>,
        advancedEnergyEstimations: List<AdvancedEnergyEstimation>,
    ) {
        // The nine lists are passed to the closure in the same order as this method's parameters,
        // and the caller waits until it completes on the database dispatcher.
        runBlocking(
            DriveKitDatabase.dispatcher,
            DbTripAccessSaveTripsClosure(
                trips,
                advices,
                festContext,
                safetyContext,
                ecoDrivingContext,
                safetyEvents,
                calls,
                speedLimitContext,
                advancedEnergyEstimations
            )
        )
    }

    @Suppress("unused")
    fun saveTrip(
        trip: DBTrip,
        advices: List<TripAdvice>,
        festContext: List<FuelEstimationDrivingContext>,
        safetyContext: List<SafetyContext>,
        ecoDrivingContext: List<EcoDrivingContext>,
        safetyEvents: List<SafetyEvent>,
        calls: List<Call>,
        speedLimitContexts: List<SpeedLimitContext>,
        advancedEnergyEstimations: List<AdvancedEnergyEstimation>
    ) {
        // The closure receives festContext right after the trip and advices after safetyEvents,
        // not in this method's parameter order, so edits must follow the closure's own constructor
        // order.
        runBlocking(
            DriveKitDatabase.dispatcher,
            DbTripAccessSaveTripClosure(
                trip,
                festContext,
                safetyContext,
                ecoDrivingContext,
                safetyEvents,
                advices,
                calls,
                speedLimitContexts,
                advancedEnergyEstimations
            )
        )
    }

    @Suppress("unused")
    fun delete(itinIds: List<String>) {
        // Blocking form of removal by a list of itinIds; the caller waits on the database
        // dispatcher until the closure is done.
        runBlocking(DriveKitDatabase.dispatcher, DbTripAccessDeleteClosure(itinIds))
    }

    @Suppress("unused")
    fun delete(itinId: String) {
        // Blocking form of removal by a single itinId, run as a closure on the database
        // dispatcher.
        runBlocking(DriveKitDatabase.dispatcher, DbTripAccessDeleteItinIdClosure(itinId))
    }

    @Suppress("unused")
    fun deleteTrip(trip: TripWithRelations) {
        // Takes an already loaded TripWithRelations and blocks until its closure finishes on the
        // database dispatcher.
        runBlocking(DriveKitDatabase.dispatcher, DbTripAccessDeleteTripClosure(trip))
    }

    @Suppress("unused")
    fun deleteTrips(trips: List<TripWithRelations>) {
        // Same blocking pattern as deleteTrip, for a list of loaded trips.
        runBlocking(DriveKitDatabase.dispatcher, DbTripAccessDeleteTripsClosure(trips))
    }

    // -----------------------------------------------------------------------------------
    // Trip advice WhereReferences
    // -----------------------------------------------------------------------------------

    fun tripAdvicesQuery(): WhereReference<TripAdvice> {
        // Raw WhereReference over trip advices, for callers that build their own advice queries.
        return DriveKit.driveKitDatabase.tripAdvicesQuery()
    }

    @Suppress("unused")
    fun saveTripAdvice(advice: TripAdvice) {
        // Called directly through the database's non-suspend insert, with no runBlocking or
        // dispatcher.
        DriveKit.driveKitDatabase.insert(advice)
    }

    // -----------------------------------------------------------------------------------
    // Route WhereReferences
    // -----------------------------------------------------------------------------------

    fun routeQuery(): WhereReference<Route> {
        return DriveKit.driveKitDatabase.routeQuery()
    }

    @Suppress("unused")
    fun saveRoute(route: Route) {
        // Inserts the route through the non-suspend database call directly, like saveTripAdvice.
        DriveKit.driveKitDatabase.insert(route)
    }

    @Suppress("unused")
    fun deleteRoute(route: Route) {
        // Removes only the given route row; trips with the same itinId are untouched.
        DriveKit.driveKitDatabase.delete(route)
    }

    @Suppress("unused")
    fun deleteRoutes(routes: List<Route>) {
        // Removes the given routes in one delete call; an empty list passes straight through.
        DriveKit.driveKitDatabase.delete(routes)
    }

    // -----------------------------------------------------------------------------------
    // Manual trip functions
    // -----------------------------------------------------------------------------------

    fun manualTripsQuery(): WhereReference<ManualTrip> = DriveKit.driveKitDatabase.manualTripsQuery()

    @Suppress("unused")
    fun saveManualTrip(manualTrip: ManualTrip) {
        // Direct non-suspend insert of one manual trip, with no dispatcher.
        DriveKit.driveKitDatabase.insert(manualTrip)
    }

    @Suppress("unused")
    fun saveManualTrips(manualTrips: List<ManualTrip>) {
        // Same direct insert as saveManualTrip, for a whole list in one call.
        DriveKit.driveKitDatabase.insert(manualTrips)
    }

    @Suppress("unused")
    fun deleteManualTrip(tripId: String) {
        // Unlike saveManualTrip and saveManualTrips, deletion goes through runBlocking with a
        // closure on the database dispatcher.
        runBlocking(DriveKitDatabase.dispatcher, DbTripAccessDeleteManualTripClosure(tripId))
    }

    @Suppress("unused")
    fun saveSafetyEvents(events: List<SafetyEvent>) {
        // Inserts the events directly through the non-suspend database call, without linking them
        // to any trip here.
        DriveKit.driveKitDatabase.insert(events)
    }

}
