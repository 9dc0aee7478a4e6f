/*
 * Checks that badges, streaks and rankings requested through DriveKitDriverAchievement come back
 * from BackendStub, are written to DbAchievementAccess and reach the caller's callback. setUp
 * points the SDK at the shared stub, logs in "driver-1", waits for the listener's connected flag,
 * then resets the achievement module and waits until its badge, streak and ranking tables are
 * empty. Each test seeds routes through server, calls the API and polls with idleUntil, because
 * answers arrive on the main looper after background work. The requests helper then checks the
 * query strings that reached the stub.
 */
package com.melnebex.drivekit.driverachievement

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backendstub.AchievementRoutes
import backendstub.BackendStub
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.SynchronizationType
import com.melnebex.drivekit.core.driver.UpdateUserIdStatus
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus
import com.melnebex.drivekit.core.networking.DriveKitListener
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.databaseutils.entity.BadgeCategory
import com.melnebex.drivekit.databaseutils.entity.Ranking
import com.melnebex.drivekit.databaseutils.entity.RankingType
import com.melnebex.drivekit.databaseutils.entity.StreakTheme
import com.melnebex.drivekit.dbachievementaccess.DbAchievementAccess
import com.melnebex.drivekit.driverachievement.ranking.RankingPeriod
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Badges, streaks and ranking through DriveKitDriverAchievement, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DriveKitDriverAchievementTest {

    /** The run's one stand-in: AchievementUrls reads the base URL once. */
    private val stub: BackendStub = BackendStub.shared()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use calls AchievementRoutes.of on the shared stub again.
     */
    private val server get() = AchievementRoutes.of(stub)
    /**
     * Written only by the listener's onConnected; setUp blocks on it before any achievement call.
     */
    private var connected = false

    private val listener = object : DriveKitListener {
        override fun onConnected() { connected = true }
        override fun onDisconnected() {}
        override fun userIdUpdateStatus(status: UpdateUserIdStatus, userId: String?) {}
        override fun onAuthenticationError(errorType: RequestError) {}
        override fun onAccountDeleted(status: DeleteAccountStatus) {}
    }

    @Before
    fun setUp() {
        // SynchronousExecutor runs WorkManager jobs on the thread that enqueues them, so SDK work
        // has no extra thread to wait for.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        // Set before initialize and the login calls, so the requests they start go to the stub.
        DriveKit.config.baseUrl = stub.baseUrl()
        DriveKit.initialize(app, listener)
        // Reset sits between initialize and setApiKey/setUserId, so the key and user id set next
        // are the ones the login uses.
        DriveKit.reset()
        DriveKit.setApiKey("api-key")
        DriveKit.setUserId("driver-1")
        // The stub's ranking routes use this id to locate the caller, so it must match the user id
        // set on the SDK.
        server.driver = "driver-1"
        idleUntil { connected }
        DriveKitDriverAchievement.reset()
        // The reset is not awaited by its caller, so the test polls until all three tables read
        // empty.
        idleUntil {
            DbAchievementAccess.INSTANCE.findAllBadges().isEmpty() && DbAchievementAccess.INSTANCE.findAllStreaks().isEmpty() &&
                DbAchievementAccess.INSTANCE.rankingQuery().noFilter().query().execute().isEmpty()
        }
    }

    /**
     * Drains the main looper and sleeps 10 ms between checks so background threads can post
     * results; check throws IllegalStateException "timed out" once 10 s of wall-clock time pass.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * Locks the stub's list while filtering, since the stub may append to it from its own thread.
     */
    private fun requests(pathEnd: String) = synchronized(stub.received) { stub.received.filter { it.path.endsWith(pathEnd) } }

    private fun seedBadges() {
        // Three themes are seeded, but the answer expected below holds only safety and phone call,
        // so the SDK drops the unknown theme.
        server.putBadge("badge_safety_theme", 25.0, 10, 20, 30)
        server.putBadge("badge_phone_call_theme", 0.0, 5, 10, 15)
        server.putBadge("badge_unknown_theme", 50.0, 1, 2, 3)
    }

    private fun ranking(group: String, period: RankingPeriod = RankingPeriod.WEEKLY,
                        type: SynchronizationType = SynchronizationType.DEFAULT): Pair<RankingSyncStatus, Ranking>? {
        var answer: Pair<RankingSyncStatus, Ranking>? = null
        // Depth 2 is the rankingDepth sent to the server and caps driversRanked at two entries.
        DriveKitDriverAchievement.getRanking(RankingType.SAFETY, { status, ranking -> answer = status to ranking },
            group, 2, period, type)
        idleUntil { answer != null }
        return answer
    }

    @Test
    fun badgesAreFetchedStoredAndAnswered() {
        seedBadges()
        var answer: Triple<BadgeSyncStatus, List<String>, Int>? = null
        DriveKitDriverAchievement.getBadges({ status, badges, acquired ->
            answer = Triple(status, badges.map { "${it.theme} ${it.category}" }.sorted(), acquired)
        })
        idleUntil { answer != null }
        val themes = listOf("badge_phone_call_theme CALL", "badge_safety_theme SAFETY")
        assertEquals(Triple(BadgeSyncStatus.NO_ERROR, themes, 2), answer)
        // The badge request must carry version 2 in its query.
        assertEquals("dkbadgeversion=2", requests("/achievements/badges").last().query)
        assertEquals(themes, DbAchievementAccess.INSTANCE.findAllBadges().map { "${it.theme} ${it.category}" }.sorted())
        // With the two kept themes, the statistics come out as acquired 2, remaining 4, total 6.
        assertEquals(listOf(2, 4, 6), DriveKitDriverAchievement.getBadgeStatistics().run { listOf(acquired, remaining, total) })
    }

    @Test
    fun aCacheCallAnswersFromTheDatabaseWithoutARequest() {
        seedBadges()
        var fetched: List<Any>? = null
        DriveKitDriverAchievement.getBadges({ _, badges, _ -> fetched = badges })
        idleUntil { fetched != null }
        // The request count before the cache call; the cache call must add none.
        val sent = stub.received.size

        var cached: Pair<BadgeSyncStatus, List<Any>>? = null
        // No idleUntil follows: a CACHE call has to answer before getBadges returns, with the same
        // list the network call stored.
        DriveKitDriverAchievement.getBadges({ status, badges, _ -> cached = status to badges }, SynchronizationType.CACHE)
        assertEquals(BadgeSyncStatus.CACHE_DATA_ONLY to fetched, cached)
        assertEquals(sent, stub.received.size)
    }

    @Test
    fun streaksAreFetchedStoredAndAnswered() {
        // The expected strings read tripNumber from the last argument and distance from the first:
        // best has trip 12, current has distance 20.0.
        val best = AchievementRoutes.Run(120.5, 7200.0, Date(1_600_000_000_000), Date(1_600_100_000_000), 12)
        val current = AchievementRoutes.Run(20.0, 1800.0, Date(1_700_000_000_000), Date(1_700_000_900_000), 3)
        server.putStreak("SAFETY", best, current)
        // CALL uses current for both runs, so its best trip number is 3.
        server.putStreak("CALL", current, current)
        var answer: Pair<StreakSyncStatus, List<String>>? = null
        DriveKitDriverAchievement.getStreaks({ status, streaks ->
            answer = status to streaks.map { "${it.theme} ${it.best.tripNumber} ${it.current.distance} ${it.best.startDate.time}" }.sorted()
        })
        idleUntil { answer != null }
        val expected = listOf("CALL 3 20.0 1700000000000", "SAFETY 12 20.0 1600000000000")
        assertEquals(StreakSyncStatus.NO_ERROR to expected, answer)
        assertEquals("version=1", requests("/games/streaks").last().query)
        assertEquals(listOf(StreakTheme.CALL, StreakTheme.SAFETY), DbAchievementAccess.INSTANCE.findAllStreaks().map { it.theme }.sortedBy { it.name })
    }

    @Test
    fun rankingIsFetchedStoredAndAnswered() {
        // Seeded scores rank a 9.0, b 8.0, driver-1 7.5, c 3.0, so the driver is third of four,
        // and depth 2 keeps only a and b.
        for ((user, score) in listOf("a" to 9.0, "driver-1" to 7.5, "b" to 8.0, "c" to 3.0)) {
            server.putScore("safety", "WEEK", "Fleet", user, "p-$user", score, 100.0)
        }
        val (status, ranking) = ranking("Fleet")!!
        assertEquals(RankingSyncStatus.NO_ERROR, status)
        assertEquals(listOf(3, 4), listOf(ranking.userPosition, ranking.nbDriverRanked))
        assertEquals(listOf("a 1", "b 2"), ranking.driversRanked.map { "${it.userId} ${it.rank}" })
        // Splits the query into a map so the check does not depend on parameter order.
        val params = requests("/ranking").last().query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals(mapOf("rankingDepth" to "2", "rankingType" to "safety", "rankingPeriod" to "WEEK", "groupName" to "Fleet"), params)
        // The stored row equals the answered ranking, keyed by type, the period string "WEEK" and
        // the group.
        assertEquals(ranking, DbAchievementAccess.INSTANCE.findRankingByTypeAndPeriodAndGroupName(RankingType.SAFETY, "WEEK", "Fleet"))

        server.putScore("safety", "MONTH", "Fleet", "a", "p-a", 9.0, 100.0)
        // Only "a" has a monthly score, so the driver is missing and the status is
        // USER_NOT_RANKED.
        assertEquals(RankingSyncStatus.USER_NOT_RANKED, ranking("Fleet", RankingPeriod.MONTHLY)!!.first)
    }

    @Test
    fun aServerErrorGivesTheFailedStatusWithTheStoredRanking() {
        val stored = Ranking(RankingType.SAFETY, "WEEK", "Nobody", 4, listOf(), 9, null)
        DbAchievementAccess.INSTANCE.saveRanking(stored)
        // Nothing is seeded for "Nobody", and the expected pair shows the failed fetch answers
        // with the row saved beforehand.
        assertEquals(RankingSyncStatus.FAILED_TO_SYNC_RANKING_CACHE_ONLY to stored, ranking("Nobody"))
    }

    @Test
    fun theRankingKeepsThePositionBeforeTheLastChange() {
        // Each call fetches again; the pair is the current position and the one before the last
        // change.
        fun positions(): List<Int?> = ranking("Moving")!!.second.run { listOf(userPosition, userPreviousPosition) }
        server.putScore("safety", "WEEK", "Moving", "a", null, 5.0, 1.0)
        server.putScore("safety", "WEEK", "Moving", "driver-1", null, 4.0, 1.0)
        // Scores a 5.0 and driver 4.0 put the driver second with no earlier position.
        assertEquals(listOf(2, null), positions())
        server.putScore("safety", "WEEK", "Moving", "driver-1", null, 6.0, 1.0)
        // At 6.0 the driver passes a: position 1, previous 2.
        assertEquals(listOf(1, 2), positions())
        // A fetch without a change keeps previous at 2 instead of copying the current position.
        assertEquals(listOf(1, 2), positions())
        server.putScore("safety", "WEEK", "Moving", "a", null, 7.0, 1.0)
        // At 7.0 a retakes first place, so the driver moves from 1 to 2.
        assertEquals(listOf(2, 1), positions())
    }
}
