/*
 * Exercises DriveKitDatabase on a real SQLite file named driveKit.db under Robolectric: storing,
 * reading, updating and deleting each entity type, loading trips with their child rows, filtering
 * and sorting through the query builder, and opening an old version 2 file that it must bring to
 * version 15. Reads start from a query object the database hands out, narrowed with where calls or
 * noFilter, turned into a query and executed for one row, a list or whole trips. version() reads
 * the schema version straight from the file.
 */
package com.melnebex.drivekit.databaseutils

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.melnebex.drivekit.databaseutils.entity.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DriveKitDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the constructor runs only at first use, which lets the migration test write a
     * version 2 file before DriveKitDatabase sees it.
     */
    private val db by lazy { DriveKitDatabase(context) }

    /**
     * Opens the file directly and read-only to read SQLite's stored version without going through
     * DriveKitDatabase; use closes it again.
     */
    private fun version() = SQLiteDatabase.openDatabase(context.getDatabasePath("driveKit.db").path, null,
        SQLiteDatabase.OPEN_READONLY).use { it.version }

    /**
     * A trip with only what the filter tests use: its id, end date in epoch milliseconds and
     * transportation mode code.
     */
    private fun trip(id: String, end: Long, mode: Int) = DBTrip(id).apply {
        endDate = Date(end); transportationMode = mode
    }

    @Test
    fun everyKindOfRowIsStoredAsAListReadBackAndDeleted() {
        // The optional parts are filled, an extra data map, a beacon and a bluetooth entry, so the
        // round trip covers nested and map-valued columns.
        val vehicle = Vehicle("v1").apply {
            name = "Car"; ptac = 3.5; detectionMode = DetectionMode.BEACON; extraData = mapOf("k" to "v")
            beacon = Beacon("uuid", 1, 2, "code"); bluetooth = Bluetooth("AA:BB", null)
        }
        val route = Route("t1").apply { latitude = listOf(1.5, 2.5); callIndex = listOf(3) }
        // Each entity is paired with the query for its own table, so one loop can insert, read
        // back and later check every kind.
        val rows: List<Pair<Any, WhereReference<*>>> = listOf(
            vehicle to db.vehicleQuery(),
            VehicleOdometer("v1").apply { distance = 12.5 } to db.vehicleOdometerQuery(),
            VehicleOdometerHistory("v1", 3).apply { updateDate = Date(2000) } to db.vehicleOdometerHistoriesQuery(),
            route to db.routeQuery(),
            ManualTrip("m1", InformationData("A", "B", "a", "b", 1.0, 2.0, 3.0, 4.0, Date(5000), 60.0, 900.0),
                ConditionData(true, false, DKWeather.RAIN, Context.CITY), ManualTripManeuverData(nbTurns = 2),
                ManualTripEvaluationData(3, "ok")) to db.manualTripsQuery(),
            Challenge("c1", "T", "D", null, Date(1), Date(2), mapOf("a" to "b"), null, 1, 2, 3, true, false, mapOf(),
                listOf(ChallengeGroup("g", "G")), null, "opt", ChallengeStatus.PENDING, 5, 4, 2) to db.challengeQuery(),
            ChallengeDetail("c1", ChallengeDriverStats(1, 2, 3.0, 4.0, 5.0), ChallengeStats(1, 2, 3.0, 4.0, 5.0, 0.0, 9.0),
                listOf(ChallengeDriverRanked(1, "p", 2.0, 3.0, 1, 9.0)), 0, 5, 4, true, true, listOf("t1")) to db.challengeDetailQuery(),
            Streak(StreakTheme.SAFETY, StreakResult(1.0, 2.0, Date(3), Date(4), 5), StreakResult(6.0, 7.0, Date(8), Date(9), 1)) to db.streakQuery(),
            Badge("theme", listOf(BadgeCharacteristics(Level.GOLD, "n", "i", "d", "desc", "p", 0.5, "c", 10)), BadgeCategory.SAFETY) to db.badgeQuery(),
            Ranking(RankingType.SAFETY, "WEEK", "All", 2, listOf(DriverRanked("u", null, 1, 9.5, 100.0)), 10, null) to db.rankingQuery(),
            CoachingMessage("msg", null, "M", Date(1), null, Date(3), false, "F", "L", DKCoachingType.ADVICE,
                DKCoachingTheme.SAFETY, DKReportType.WEEKLY) to db.coachingMessageQuery(),
            DKGroup("g1", "G", Date(1), null, true) to db.groupQuery()
        )
        // Each row is inserted as a one-element list and must read back equal, so any field lost
        // or changed in storage fails the check; one row per table makes queryOne return it.
        for ((row, query) in rows) {
            db.insert(listOf(row))
            assertEquals(row, query.noFilter().queryOne().executeOne())
        }
        // The vehicle's stored fields and the route's list columns are also compared one by one,
        // so a failure names the value that differs.
        val storedVehicle = db.vehicleQuery().noFilter().queryOne().executeOne()!!
        assertEquals(listOf("Car", 3.5, DetectionMode.BEACON, mapOf("k" to "v"), vehicle.beacon, vehicle.bluetooth),
            with(storedVehicle) { listOf(name, ptac, detectionMode, extraData, beacon, bluetooth) })
        assertEquals(listOf(listOf(1.5, 2.5), listOf(3)), db.routeQuery().noFilter().queryOne().executeOne()!!.let { listOf(it.latitude, it.callIndex) })

        // Streak, Badge and Ranking are not removed through delete but through the suspend calls
        // below, run inside runBlocking.
        for ((row, _) in rows) {
            when (row) {
                is Streak, is Badge, is Ranking -> {}
                else -> db.delete(row)
            }
        }
        runBlocking { db.deleteStreaksKtx(); db.deleteAllBadgesKtx(); db.deleteAllRankingsKtx() }
        // Every table the loop wrote to must now be empty.
        for ((_, query) in rows) assertTrue(query.noFilter().query().execute().isEmpty())

        // A database created by DriveKitDatabase reports schema version 15.
        assertEquals(15, version())
        // Both calls throw InvalidEntityClassException: insert for a plain String and update for a
        // Vehicle, while update of a DBTrip works in the next test.
        assertThrows(InvalidEntityClassException::class.java) { db.insert("text") }
        assertThrows(InvalidEntityClassException::class.java) { db.update(vehicle) }
    }

    @Test
    fun aTripIsReadBackWithItsRelationsUpdatedAndDeletedAsAList() {
        // Every relation field of the trip is set except fuelEstimation and arrivalCity, which
        // round-trip as the constructor leaves them.
        val dbTrip = trip("t1", 5000, TransportationMode.CAR.value).apply {
            startDate = Date(1000); metaData = mapOf("a" to "b"); unscored = true
            tripStatistics = TripStatistics(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8, true, 9, false)
            ecoDriving = EcoDriving(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8)
            safety = Safety(1.0, 2, 3, 4, 5, 6, 7)
            logbook = Logbook(1, null)
            declaredTransportationMode = DeclaredTransportationMode(TransportationMode.BUS, null, true)
            maneuverData = ManeuverData(1, null, 3, null, null, null, null, null, 9)
            energyEstimation = EnergyEstimation(1.0, 2.0, 3.0, 4.0)
        }
        // The stored fields to compare, used instead of whole DBTrip objects; arrivalCity lets the
        // update below show up in the comparison.
        val parts = { t: DBTrip -> with(t) { listOf(endDate, startDate, metaData, unscored, tripStatistics, ecoDriving, safety,
            logbook, declaredTransportationMode, maneuverData, energyEstimation, fuelEstimation, arrivalCity) } }
        // One list per child table, all keyed to trip t1; TripAdvice has two rows, the second with
        // its nullable fields null.
        val children = listOf(
            listOf(SafetyEvent("t1", 1.0, 2.0, 3, 4.0, 5.0, 6, 7.0, 8.0, 9.0, 10.0)),
            listOf(Call("t1", 1.0, 2.0, 3, 4, 5, 6, CallType.INCOMING, AudioSystem.BLUETOOTH, null, "out", null, 7, true)),
            listOf(TripAdvice("a1", "t1", "T", null, "m", "SAFETY"), TripAdvice("a2", "t1", null, null, null, null)),
            listOf(FuelEstimationDrivingContext("t1", 1, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0)),
            listOf(EcoDrivingContext("t1", 1, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0)),
            listOf(SafetyContext("t1", 1, 2.0, 3.0, 4, 5, 6, 7, 8, 9, 10.0)),
            listOf(SpeedLimitContext("t1", 50, 2, 3, 4, 5, 6.0)),
            listOf(AdvancedEnergyEstimation("t1", 1, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0))
        )
        // t2 gets no children, so reading it back must give empty child lists.
        db.insert(listOf(dbTrip, trip("t2", 6000, 1)))
        children.forEach { db.insert(it) }
        db.insert(Route("t1"))

        // executeOneTrip loads the trip row together with its child rows for that itinId.
        val read = db.tripsQuery().whereEqualTo("itinId", "t1").queryOne().executeOneTrip()!!
        assertEquals(parts(dbTrip), parts(read.trip))
        assertEquals(children, with(read) { listOf(safetyEvents, calls, tripAdvices, fuelEstimationDrivingContexts,
            ecoDrivingContexts, safetyContexts, speedLimitContexts, advancedEnergyEstimations) })
        // toTrip turns the stored integer back into the enum: CAR.value reads back as CAR.
        assertEquals(TransportationMode.CAR, read.toTrip().transportationMode)
        assertEquals(listOf(emptyList<Call>(), emptyList()), db.tripsQuery().whereEqualTo("itinId", "t2").queryOne()
            .executeOneTrip()!!.let { listOf(it.calls, it.tripAdvices) })

        // update changes the existing row; reading it back shows arrivalCity "B" among the
        // compared fields.
        db.update(dbTrip.apply { arrivalCity = "B" })
        assertEquals(parts(dbTrip), parts(db.tripsQuery().noFilter().queryOne().executeOne()!!))

        // Only trips and routes are deleted, yet the advice table must end empty, so deleting a
        // trip also removes its advices.
        db.delete(db.tripsQuery().noFilter().query().execute())
        db.delete(db.routeQuery().noFilter().query().execute())
        assertTrue(db.tripsQuery().noFilter().query().execute().isEmpty())
        assertTrue(db.routeQuery().noFilter().query().execute().isEmpty())
        assertTrue(db.tripAdvicesQuery().noFilter().query().execute().isEmpty())
    }

    @Test
    fun theQueryDslFiltersAndSorts() {
        // Four trips ending at 1000, 2000, 3000 and 4000 with modes 1, 3, 1 and 5, so each filter
        // picks a known subset.
        db.insert(listOf(trip("a", 1000, 1), trip("b", 2000, 3), trip("c", 3000, 1), trip("d", 4000, 5)))
        fun ids(q: RootQuery<DBTrip>) = q.query().execute().map { it.itinId }

        // endDate above 1000 and at most 3000 keeps b (2000) and c (3000); a is left out since the
        // lower bound is strict.
        assertEquals(listOf("b", "c"), ids(db.tripsQuery().whereGreaterThan("endDate", Date(1000)).and()
            .whereLessThanOrEqual("endDate", Date(3000)).orderBy("endDate", Query.Direction.ASCENDING)))
        // Mode 1 matches a and c, listed newest end first: c, then a.
        assertEquals(listOf("c", "a"), ids(db.tripsQuery().whereEqualTo("transportationMode", 1)
            .orderBy("endDate", Query.Direction.DESCENDING)))
        // Modes 3 and 5 match b and d, ordered by id from last to first.
        assertEquals(listOf("d", "b"), ids(db.tripsQuery().whereIn("transportationMode", listOf(3, 5))
            .orderBy("itinId", Query.Direction.DESCENDING)))
        // or joins the two conditions: a passes as 1000 is below 2000, d as 4000 is at least 4000.
        assertEquals(listOf("a", "d"), ids(db.tripsQuery().whereLessThan("endDate", Date(2000)).or()
            .whereGreaterThanOrEqual("endDate", Date(4000)).orderBy("endDate", Query.Direction.ASCENDING)))
        assertEquals(listOf("b", "c", "d"), ids(db.tripsQuery().whereNotEqualTo("itinId", "a")
            .orderBy("itinId", Query.Direction.ASCENDING)))
        // limit(1) applies after the descending sort, so only the latest trip, d, comes back.
        assertEquals(listOf("d"), db.tripsQuery().noFilter().orderBy("endDate", Query.Direction.DESCENDING)
            .query().limit(1).executeTrips().map { it.trip.itinId })
    }

    @Test
    fun aVersion2FileWithAVehicleMigratesTo15KeepingItsRows() {
        // Builds the version 2 schema by hand: Route and Trip tables plus whatever the first
        // migration creates, which includes Vehicle.
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name("driveKit.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(2) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE Route (itinId TEXT NOT NULL, latitude TEXT NOT NULL, longitude TEXT NOT NULL, screenLockedIndex TEXT, screenLockedTime TEXT, screenStatus TEXT, PRIMARY KEY(itinId))")
                    db.execSQL("CREATE TABLE Trip (itinId TEXT NOT NULL, PRIMARY KEY(itinId))")
                    DatabaseMigrationHelper.ALL_MIGRATIONS[0].migrate(db)
                }
                // Left empty because this helper only creates the file at version 2 and never
                // upgrades it.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        FrameworkSQLiteOpenHelperFactory().create(config).apply {
            // Rows are written in the old layout and the helper is closed, so DriveKitDatabase
            // finds a version 2 file holding data when it first opens it.
            writableDatabase.execSQL("INSERT INTO Vehicle (vehicleId, name, typeIndex, engineIndex, power, mass, consumption, autoGearboxNumber, engineDisplacement, gearboxIndex, engineCylinderNb, driveWheels, detectionMode, liteConfig) VALUES ('v1', 'Car', 1, 1, 150, 1400, 5, 0, 0, 0, 4, 0, 1, 0)")
            writableDatabase.execSQL("INSERT INTO Route (itinId, latitude, longitude) VALUES ('t1', '[1.5]', '[2.5]')")
            close()
        }

        // The vehicle written with detectionMode 1 reads back as GPS, and with no extraData column
        // set it reads as an empty map.
        val vehicle = db.vehicleQuery().noFilter().queryOne().executeOne()!!
        assertEquals(listOf("v1", "Car", DetectionMode.GPS, mapOf<String, String>()),
            listOf(vehicle.vehicleId, vehicle.name, vehicle.detectionMode, vehicle.extraData))
        // The route's text '[1.5]' is still read as a list of doubles after the upgrade.
        assertEquals(listOf(1.5), db.routeQuery().noFilter().queryOne().executeOne()!!.latitude)
        assertEquals(15, version())
    }
}
